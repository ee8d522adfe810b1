/*
 * Idiom prefix search. startSearch runs ChenYuSearchRunnable on a new thread. ChenYuHandler then
 * calls doWork on the UI thread, and doWork moves pendingResults into results and rebuilds the
 * list. getSearchData does the database lookup. The listeners bound in onCreate each get this
 * activity.
 */
package com.aldarix.idiomapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import com.aldarix.model.ChenYu;
import com.aldarix.parentview.ActivityBase;
import com.aldarix.util.HexCodec;
import com.aldarix.widget.MyEditText;
import com.aldarix.widget.NewDataToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Idiom (成语) search. Searches run on a separate thread via ChenYuSearchRunnable, and results come
 * back through handler.
 */
public class ChenYuActivity extends ActivityBase {
	MyEditText searchInput;
	private Button searchButton;
	private Button clearButton;
	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	private ImageView imageView;
	private ListView listView;
	LinearLayout loadingLayout;//加载中布局
	RelativeLayout rootLayout;//头部布局
	String keyword;
	List<ChenYu> results = null;
	/**
	 * Hand-off slot between the worker thread and doWork. doWork sets it back to null.
	 */
	List<ChenYu> pendingResults = null;
	Handler handler = new ChenYuHandler(ChenYuActivity.this);

	/**
	 * 查询以关键字开头的成语; the ciyu column stores hex, so the key is hex-encoded first.
	 */
	public List<ChenYu> getSearchData(String key) {
		// Returned even when an exception is caught, so it may hold the rows read before the
		// failure. An empty list means either no match or an error.
		List<ChenYu> list = new ArrayList<ChenYu>();
		try {
			SQLiteDatabase database = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			// The key is matched as a prefix of the hex form, with "%" appended after encoding,
			// and the query stops at 50 rows.
			Cursor cursor = database.rawQuery("SELECT id,ciyu,fayin FROM chengyu where ciyu like ? limit 50", new String[]{ HexCodec.encode(key) + "%" });
			while (cursor.moveToNext()) {
				ChenYu chenYu = new ChenYu();
				chenYu.setId(cursor.getInt(cursor.getColumnIndex("id")));
				// Only the word is stored as hex. fayin is read as it is.
				chenYu.setCiYu(HexCodec.decode(cursor.getString(cursor.getColumnIndex("ciyu"))));
				chenYu.setFaYin(cursor.getString(cursor.getColumnIndex("fayin")));
				list.add(chenYu);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public void doWork() {
		loadingLayout.setVisibility(View.GONE);
		// Assumes pendingResults was filled before this message. A null list would throw at
		// size(). The toast reports the count, for example "共检索到了12个".
		NewDataToast.makeText(this, "共检索到了" + pendingResults.size() + "个", true).show();
		// results is assigned before the new ChenYuAdapter is built over this activity.
		results = pendingResults;
		pendingResults = null;
		listView.setAdapter(new ChenYuAdapter(ChenYuActivity.this));
		listView.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
	}

	public void startSearch() {
		// Each call starts its own thread.
		new Thread(new ChenYuSearchRunnable(ChenYuActivity.this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_word_index_search);
		// Keeps the soft keyboard closed when the screen opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		searchInput = (MyEditText) findViewById(R.id.searchEditText);
		searchButton = (Button) findViewById(R.id.searchButton);
		clearButton = (Button) findViewById(R.id.clearButton);
		leftButton = (Button) findViewById(R.id.leftButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		titleView = (TextView) findViewById(R.id.title);
		imageView = (ImageView) findViewById(R.id.pic);
		listView = (ListView) findViewById(R.id.wordListView);
		loadingLayout = (LinearLayout) findViewById(R.id.mycontent);
		rootLayout = (RelativeLayout) findViewById(R.id.header);
		titleView.setText("成语词典");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		// The loading layout stays hidden until a search needs it.
		loadingLayout.setVisibility(View.GONE);
		searchButton.setOnClickListener(new ChenYuSearchListener(ChenYuActivity.this));
		clearButton.setOnClickListener(new ChenYuClearListener(ChenYuActivity.this));
		listView.setOnItemClickListener(new ChenYuItemClickListener(ChenYuActivity.this));
	}
}
