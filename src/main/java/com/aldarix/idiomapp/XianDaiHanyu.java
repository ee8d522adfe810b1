/*
 * Runs the modern Chinese word search screen. onCreate binds the views, sets the title, hides the
 * side buttons and the loading layout, and hands search, clear and list-item clicks to listener
 * classes. getSearchData is a static prefix lookup on the hanyu table. It opens the database
 * read-only and returns at most 50 entries, with ciyu decoded from hex and content passed through
 * CodecUtils.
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

import com.aldarix.model.HanyuEntry;
import com.aldarix.parentview.ActivityBase;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.HexCodec;
import com.aldarix.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Modern Chinese (现代汉语) search. Searches run on a separate thread via XianDaiHanyuSearchTask, and
 * results come back through handler.
 */
public class XianDaiHanyu extends ActivityBase {
	MyEditText searchEdit;
	Button searchButton;
	private Button clearButton;
	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	LinearLayout loadingLayout;//加载中布局
	RelativeLayout searchLayout;//头部布局
	ImageView emptyImage;
	ListView listView;
	XianDaiHanyuAdapter adapter = null;
	String keyword;
	List<HanyuEntry> results = null;
	List<HanyuEntry> wordList = null;
	/**
	 * This handler is built with the activity on the main thread, so messages posted from the
	 * search thread are handled on the UI thread.
	 */
	Handler handler = new XianDaiHanyuHandler(XianDaiHanyu.this);

	/**
	 * 查询以关键字开头的词语; the keyword comes hex-encoded, as the ciyu column stores it.
	 */
	public static List<HanyuEntry> getSearchData(String hexKey) {
		// The list is created before the try, so a failure returns the rows read up to that point,
		// possibly none, and never null.
		List<HanyuEntry> list = new ArrayList<HanyuEntry>();
		try {
			SQLiteDatabase database = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			// Appending % makes a LIKE prefix pattern, so a key "abc" matches every ciyu that
			// starts with abc. SQLite's LIKE ignores ASCII case, so upper- and lower-case hex
			// digits match alike. LIMIT 50 caps the rows returned.
			Cursor cursor = database.rawQuery("SELECT id,ciyu,content FROM hanyu where ciyu like ? limit 50", new String[]{ hexKey + "%" });
			while (cursor.moveToNext()) {
				HanyuEntry entry = new HanyuEntry();
				entry.setId(cursor.getInt(cursor.getColumnIndex("id")));
				// ciyu is stored hex-encoded, so it is decoded back to text here. content goes
				// through CodecUtils with a fixed key.
				entry.setHanzi(HexCodec.decode(cursor.getString(cursor.getColumnIndex("ciyu"))));
				entry.setContent(CodecUtils.decode("nxb#%&x*jj", cursor.getString(cursor.getColumnIndex("content"))));
				list.add(entry);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_word_index_search);
		// Keeps the keyboard hidden when the screen opens, so it appears only after the user taps
		// the search box.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		searchEdit = (MyEditText) findViewById(R.id.searchEditText);
		searchButton = (Button) findViewById(R.id.searchButton);
		clearButton = (Button) findViewById(R.id.clearButton);
		leftButton = (Button) findViewById(R.id.leftButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		titleView = (TextView) findViewById(R.id.title);
		emptyImage = (ImageView) findViewById(R.id.pic);
		listView = (ListView) findViewById(R.id.wordListView);
		loadingLayout = (LinearLayout) findViewById(R.id.mycontent);
		searchLayout = (RelativeLayout) findViewById(R.id.header);
		titleView.setText("现代汉语词典");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		searchButton.setOnClickListener(new XianDaiHanyuSearchListener(XianDaiHanyu.this));
		clearButton.setOnClickListener(new XianDaiHanyuClearListener(XianDaiHanyu.this));
		listView.setOnItemClickListener(new XianDaiHanyuItemClickListener(XianDaiHanyu.this));
	}

	/**
	 * Each call starts a new thread, so a second tap while a search is still running starts a
	 * second search alongside it.
	 */
	public void startSearch() {
		new Thread(new XianDaiHanyuSearchTask(XianDaiHanyu.this)).start();
	}
}
