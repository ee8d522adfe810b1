/*
 * Looks up each character typed into the search box in the oldword table. guHanyu builds one
 * SELECT with an IN list holding every character encoded by HexCodec, reads the matching rows from
 * the read-only database and turns each into a ChineseWord with its text fields decoded. onCreate
 * sets the layout, keeps the soft keyboard hidden, finds the views in initView and only then
 * attaches listeners in selfListeren, which needs those views. The fields are package-private so
 * the listener, adapter, runnable and handler classes named here, all in this package, can reach
 * them.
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

import com.aldarix.model.ChineseWord;
import com.aldarix.parentview.ActivityBase;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.HexCodec;
import com.aldarix.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Character lookup screen. Searches run on a separate thread via OlderWordSearchRunnable, and results come
 * back through handler.
 */
public class OlderWord extends ActivityBase {
	MyEditText searchInput;
	private Button searchButton;//搜索button
	private Button clearButton;//清除button
	private Button leftButton;//本界面的返回按钮
	private Button rightButton;//右上角空按钮
	private TextView titleView;//标题view
	 LinearLayout container;//中央内容layout
	 RelativeLayout headerLayout;//头部布局
	 ImageView imageView;
	 ListView listView = null;//显示结果集的listView
	 OlderWordAdapter adapter = null;
	 List<ChineseWord> wordList;
	 String query;
	 List<ChineseWord> resultList = null;
	

	Handler handler = new OlderWordHandler(OlderWord.this);

	/**
	 * 按输入的每个字查询古汉语字库
	 * @return 查询到的字列表
	 * */

	public List guHanyu(String text) {
		List list = new ArrayList();
		try {
			StringBuffer buffer = new StringBuffer();
			// Only the length of chars is used; the text is split one UTF-16 unit at a time, so
			// "天地" gives two quoted encoded values joined by a comma, and empty text gives an
			// empty list in parentheses.
			String[] chars = new String[text.length()];
			buffer.append("SELECT * FROM oldword where word in (");
			int i;
			for(i = 0; i < chars.length; ++i) {
				buffer.append("\'").append(HexCodec.encode(text.substring(i, i + 1))).append("\'");
				if(i != chars.length - 1) {
					buffer.append(",");
				}
			}

			buffer.append(")");
			// The database is opened and closed on each call; on an exception the catch returns
			// whatever rows were added before it.
			SQLiteDatabase database = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			Cursor cursor = database.rawQuery(buffer.toString(), null);
			while(cursor.moveToNext()) {
				ChineseWord word = new ChineseWord();
				word.setId(cursor.getInt(cursor.getColumnIndex("pid")));
				word.setWord(HexCodec.decode(cursor.getString(cursor.getColumnIndex("word"))));
				word.setPinyin(HexCodec.decode(cursor.getString(cursor.getColumnIndex("py"))));
				word.setBushou(HexCodec.decode(cursor.getString(cursor.getColumnIndex("bushou"))));
				// The explain column is decoded with CodecUtils and a fixed key, the other text
				// columns with HexCodec, and the id and both stroke counts are read as plain
				// integers.
				word.setExplain(CodecUtils.decode("nxb#%&x*jj", cursor.getString(cursor.getColumnIndex("explain"))));
				word.setBshoubh(cursor.getInt(cursor.getColumnIndex("bsbh")));
				word.setTotalbh(cursor.getInt(cursor.getColumnIndex("zbh")));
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

		titleView.setText("古汉语词典");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.query_word_index_search);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.initView();
		this.selfListeren();
	}

	/**
	 * 配置监听器方法
	 * */
	public void selfListeren() {
		searchButton.setOnClickListener(new OlderWordSearchListener(OlderWord.this));
		clearButton.setOnClickListener(new OlderWordClearListener(OlderWord.this));
		listView.setOnItemClickListener(new OlderWordItemClickListener(OlderWord.this));
	}
	 public void startSearch() {
			// Each call starts a fresh thread; earlier searches still running are not stopped.
			new Thread(new OlderWordSearchRunnable(OlderWord.this)).start();
}
	
}
