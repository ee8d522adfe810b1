/*
 * English dictionary index screen that suggests words as a prefix is typed. initView finds the
 * views, hides container and attaches listeners for text changes, clear, search, scrolling, item
 * clicks and keys. getTipData runs QueryIndexSearchTask on a new thread, and getWordData returns
 * up to 50 id and word pairs from engdict whose word starts with the given prefix. The
 * package-private fields, among them query, wordList and adapter, are shared with the task,
 * QueryIndexHandler and the listeners of this package.
 */
package com.aldarix.idiomapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.model.EnglishWord;
import com.aldarix.parentview.ActivityBase;
import com.aldarix.util.HexCodec;
import com.aldarix.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class QueryIndex extends ActivityBase {
	/**
	 * Declared as EditText, but initView assigns a MyEditText.
	 */
	EditText searchInput;//输入框组件
	private Button searchButton;//搜索button
	private Button clearButton;//清除button
	private Button leftButton;//本界面的返回按钮
	private Button rightButton;//右上角空按钮
	private TextView titleView;//标题view
	 LinearLayout container;//中央内容layout
	 RelativeLayout headerLayout;//头部布局
	 ImageView imageView;
	 ListView listView = null;//显示结果集的listView
	 QueryIndexAdapter adapter = null;
	 String query = null;
	 List<EnglishWord> wordList = null;
	/**
	 * hander对象handler
	 * */

	Handler handler = new QueryIndexHandler(QueryIndex.this);
	/**
	 * 在后台线程获取输入提示
	 * */

	public void getTipData() {
		// A new thread per call; nothing here waits for or cancels an earlier one.
		QueryIndexSearchTask task = new QueryIndexSearchTask(QueryIndex.this);
		new Thread(task).start();
	}

	/**
	 * 获取搜索提示对应词语
	 *@return word list 列表容器
	 * */

	public List getWordData(String prefix) {
		List list = new ArrayList();
		try {
			SQLiteDatabase database = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", 
					null, SQLiteDatabase.OPEN_READONLY);
			StringBuffer buffer = new StringBuffer();
			buffer.append("select id,word from engdict where word like ");
			// The prefix is bound as a parameter with "%" added, so "app" becomes "app%" and
			// matches "apple" and, because SQLite LIKE ignores ASCII case, "Apple"; a "%" or "_"
			// inside the prefix keeps its wildcard meaning. With no ORDER BY, which 50 rows come
			// back is left to SQLite.
			buffer.append("?").append(" limit 50");
			// 前缀匹配
			Cursor cursor = database.rawQuery(buffer.toString(), new String[]{ prefix + "%" });
			while(cursor.moveToNext()) {
				EnglishWord word = new EnglishWord();
				word.setId(cursor.getInt(cursor.getColumnIndex("id")));
				word.setWord(cursor.getString(cursor.getColumnIndex("word")));
				list.add(word);
			}

			cursor.close();
			database.close();
			return list;
		}
		catch(Exception e) {
			e.printStackTrace();
			return list;
		}
	}

	/**
	 * 初始化界面的控件的方法
	 *@return void
	 * */

	public void initView() {
		searchInput = (MyEditText)findViewById(R.id.searchEditText);
		searchButton = (Button)findViewById(R.id.searchButton);
		clearButton = (Button)findViewById(R.id.clearButton);
		leftButton= (Button)findViewById(R.id.leftButton);
		titleView = (TextView)findViewById(R.id.title);
		rightButton = (Button)findViewById(R.id.rightButton);
		imageView = (ImageView)findViewById(R.id.pic);
		listView = (ListView)this.findViewById(R.id.wordListView);
		container = (LinearLayout)findViewById(R.id.mycontent);
		headerLayout = (RelativeLayout)findViewById(R.id.header);
		listView.setSmoothScrollbarEnabled(true);
		listView.setFastScrollEnabled(true);
		titleView.setText("英汉语词典");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		// Hidden at start; the central layout stays out of view until other code shows it.
		container.setVisibility(View.GONE);
		searchInput.addTextChangedListener(new QueryIndexTextWatcher(QueryIndex.this));
		clearButton.setOnClickListener(new QueryIndexClearListener(QueryIndex.this));
		searchButton.setOnClickListener(new QueryIndexSearchListener(QueryIndex.this));
		listView.setOnScrollListener(new QueryIndexScrollListener(QueryIndex.this));
		listView.setOnItemClickListener(new QueryIndexItemClickListener(QueryIndex.this));
		// setKeyListener replaces the field's default KeyListener, so typed input is handled by
		// QueryIndexKeyListener.
		searchInput.setKeyListener(new QueryIndexKeyListener(QueryIndex.this));
		
			}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.query_word_index_search);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.initView();
	}
	
}
