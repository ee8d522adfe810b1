/*
 * Quick word search. getData saves the typed text in lastKeyword and runs
 * MainNotiferSearchRunnable on a new thread. MainNotiferHandler then calls doWork for code 999 or
 * shows the no-result shake for code 88. An item click sets selectedIndex, calls insertData to
 * record history, and opens MainNotiferDetail with the entry's id. Searching is delegated to
 * XianDaiHanyu.getSearchData.
 */
package com.aldarix.idiomapp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.model.HanyuEntry;
import com.aldarix.parentview.BaseView;
import com.aldarix.widget.MyEditText;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.List;

/**
 * Quick look-up opened from the status-bar notification: typed or spoken search over the modern
 * Chinese words.
 */
public class MainNotifer extends BaseView {
	MyEditText searchInput;
	LinearLayout loadingLayout;//加载中布局
	ListView contentContainer;
	RelativeLayout rootLayout;//头部布局
	private ImageView imageView;
	String lastKeyword;
	/**
	 * Set by code outside this class. getData writes only lastKeyword.
	 */
	String currentKeyword;
	List<HanyuEntry> entries;
	/**
	 * Filled before message 999. doWork moves it into entries and sets it back to null.
	 */
	List<HanyuEntry> pendingEntries;
	/**
	 * Written by the item click listener just before insertData, for AddHistoryRunnable to read.
	 */
	int selectedIndex;
	RecognizerDialogListener recognizerListener = new VoiceRecognizerListener(MainNotifer.this);
	Handler handler = new MainNotiferHandler(MainNotifer.this);

	/**
	 * Passes the key through unchanged.
	 */
	public List<HanyuEntry> getSearchData(String hexKey) {
		return XianDaiHanyu.getSearchData(hexKey);
	}

	public void getData() {
		// Read on the UI thread before the worker thread starts.
		lastKeyword = searchInput.getText().toString();
		new Thread(new MainNotiferSearchRunnable(MainNotifer.this)).start();
	}

	public void doWork() {
		loadingLayout.setVisibility(View.GONE);
		entries = pendingEntries;
		pendingEntries = null;
		contentContainer.setAdapter(new NotiferListAdapter(MainNotifer.this));
		// The list is shown and the placeholder image hidden only after entries holds the new
		// results.
		contentContainer.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
	}

	/**
	 * 添加历史查询记录
	 */
	public void insertData() {
		// Each call writes one history record on its own thread.
		new Thread(new AddHistoryRunnable(MainNotifer.this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_word_index_search);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		searchInput = (MyEditText) findViewById(R.id.searchEditText);
		imageView = (ImageView) findViewById(R.id.pic);
		contentContainer = (ListView) findViewById(R.id.wordListView);
		loadingLayout = (LinearLayout) findViewById(R.id.mycontent);
		rootLayout = (RelativeLayout) findViewById(R.id.header);
		((TextView) findViewById(R.id.title)).setText("快速查词");
		loadingLayout.setVisibility(View.GONE);
		Button leftButton = (Button) findViewById(R.id.leftButton);
		// The left and right header buttons open the dictionary and the history through their
		// listeners.
		leftButton.setText("词典");
		leftButton.setOnClickListener(new LoadingNavListener(MainNotifer.this));
		Button rightButton = (Button) findViewById(R.id.rightButton);
		rightButton.setText("历史");
		rightButton.setOnClickListener(new HistoryNavListener(MainNotifer.this));
		View voiceButton = findViewById(R.id.voiceButton);
		// The layout's voice button is made visible on this screen.
		voiceButton.setVisibility(View.VISIBLE);
		voiceButton.setOnClickListener(new VoiceButtonListener(MainNotifer.this));
		findViewById(R.id.searchButton).setOnClickListener(new MainNotiferSearchListener(MainNotifer.this));
		contentContainer.setOnItemClickListener(new MainNotiferItemClickListener(MainNotifer.this));
	}
}
