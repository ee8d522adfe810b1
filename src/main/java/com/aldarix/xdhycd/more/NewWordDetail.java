/*
 * Detail screen for a word saved from the hycd or ghycd source. onCreate reads the PID and
 * whichget extras, loads the entry from the hanyu or oldword table of the read-only database, and
 * reads the saved font size. initView then wires the buttons, and putData splits the entry text
 * into pinyin and explanation and adds three labelled sections. The add and remove buttons update
 * the WordStore word list and animate the remove button; the animation listeners show toasts and
 * change that button's visibility.
 */
package com.aldarix.xdhycd.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.model.HanyuEntry;
import com.aldarix.parentview.BaseView;
import com.aldarix.util.AppHelper;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.HexCodec;
import com.aldarix.idiomapp.R;

public class NewWordDetail extends BaseView {
	
	private LinearLayout contentLayout = null;
	private Button backButton=null;
 private Button placeholderButton=null;
private TextView titleView = null;
	private HanyuEntry wordData = null;
	private String word=null;
	/**
	 * Source tag from the whichget extra. Only hycd and ghycd load an entry or save the word.
	 */
	private String source=null;
	private String content=null;
	/**
	 * Row id from the PID extra, or 0 when the extra is absent; it is stored with the word when
	 * the word is added.
	 */
	private int wordId=0;
	private ImageView addButton;
	private SharedPreferences prefs = null;
	private float fontSize=18;

	/**
	 * Removes the word from the word store first, then plays the animation on the remove button.
	 * RemoveWordAnimListener shows a toast when the animation starts and hides the button when it
	 * ends.
	 */
	public void removeWordAnim(){
		WordStore.removeMyWord(this,word);
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.music_close_enter);
		anim.setAnimationListener(new RemoveWordAnimListener(this));
		removeButton.startAnimation(anim);
	}
	/**
	 * The word is saved with its source tag and id only for hycd or ghycd. Any other source skips
	 * the save but still plays the animation and shows the toast. The animation runs on
	 * removeButton, and AddWordAnimListener makes that button visible when it ends.
	 */
	public void addWordAnim(){
		if(source.equals(WordStore.POLICE_TAGSD)){
			WordStore.addMyWord(this, word, WordStore.POLICE_TAGSD,wordId);
		}else if(source.equals(WordStore.POLICE_TAGFR)){
			WordStore.addMyWord(this, word, WordStore.POLICE_TAGFR,wordId);
		}
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.music_close_enter);
		anim.setAnimationListener(new AddWordAnimListener(this));
		removeButton.startAnimation(anim);
	}

	/**
	 * Looks up one row by id in the hanyu table. The ciyu column is decoded with HexCodec and the
	 * content column with CodecUtils. If several rows match, the last one wins; no match, or any
	 * exception, returns null.
	 */
	public HanyuEntry getSearchData(int id) {
		HanyuEntry info = null;
		try {
			StringBuffer selSql = new StringBuffer();
			selSql.append("SELECT id,ciyu,content FROM hanyu where id = " + id);
			
			SQLiteDatabase db = SQLiteDatabase.openDatabase(
					HexCodec.DB_TOPATH + "NXBSELF.apk", null,
					SQLiteDatabase.OPEN_READONLY);
			Cursor c = db.rawQuery(selSql.toString(), null);
			while (c.moveToNext()) {
					info = new HanyuEntry();
					info.setId(c.getInt(c.getColumnIndex("id")));
					info.setHanzi(HexCodec.decode(c.getString(c.getColumnIndex("ciyu"))));
					info.setContent(CodecUtils.decode("nxb#%&x*jj",c.getString(c.getColumnIndex("content"))));
				
			}
			c.close();
			db.close();
			return info;
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		return info;
	}
	
	/**
	 * Same lookup as getSearchData, but on the oldword table: it matches pid and maps the word and
	 * explain columns.
	 */
	public HanyuEntry guHanyu(int id){
		HanyuEntry info = null;
		try {
		StringBuffer selSql = new StringBuffer();
		selSql.append("SELECT * FROM oldword where pid = " + id);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(selSql.toString(), null);
		while (c.moveToNext()) {
				info = new HanyuEntry();
				info.setId(c.getInt(c.getColumnIndex("pid")));
				info.setHanzi(HexCodec.decode(c.getString(c.getColumnIndex("word"))));
				info.setContent(CodecUtils.decode("nxb#%&x*jj",c.getString(c.getColumnIndex("explain"))));
			}
			c.close();
			db.close();
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * Package-visible so the animation listeners can change its visibility.
	 */
	ImageView removeButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hanyu_detail);
		
		Intent w_intent = getIntent();
		wordId = w_intent.getIntExtra("PID", 0);
		source = w_intent.getStringExtra("whichget");
		// Only the hycd and ghycd tags load an entry here, and putData relies on wordData having
		// been set.
		if(source.equals(WordStore.POLICE_TAGSD)){
			wordData = getSearchData(wordId);
		}else if(source.equals(WordStore.POLICE_TAGFR)){
			wordData = guHanyu(wordId);
		}
		prefs = this.getSharedPreferences(AppHelper.SPF_NAME,
				Context.MODE_PRIVATE);
		// The size comes from the preferences FontSet writes and defaults to 18 when nothing has been
		// saved.
		fontSize = prefs.getFloat(AppHelper.SPFFONTSIZE, 18);
		// initView must run before putData, because putData writes into titleView and
		// contentLayout.
		initView();
		putData();
		
	}
	
	/**
	 * 统一初始化控件的方法
	 */
	public void initView() {
		placeholderButton=(Button)findViewById(R.id.top_placeholder);
		titleView = (TextView) this.findViewById(R.id.title_info);
		backButton=(Button)findViewById(R.id.btn_back);
		contentLayout = (LinearLayout) this.findViewById(R.id.content_zone);
		addButton = (ImageView) this.findViewById(R.id.btn_add_word);
		removeButton = (ImageView) this.findViewById(R.id.btn_remove_word);
		// Each listener keeps a reference to this activity and calls finish, addWordAnim or
		// removeWordAnim on it.
		backButton.setOnClickListener(new WordDetailCloseListener(this));
		addButton.setOnClickListener(new WordDetailAddListener(this));
		removeButton.setOnClickListener(new WordDetailRemoveListener(this));
		placeholderButton.setOnClickListener(new WordDetailNoopListener(this));
		
		
	}
	
	/**
	 * 
	 * LayoutInflater 这个类的作用是通过XML文件创建View
	 */
	public void putData(){
		content = wordData.getContent();
		word = wordData.getHanzi();
		StringBuffer pinyin = new StringBuffer();
		StringBuffer exp = new StringBuffer();
		// 第一个汉字、数字或“①”之前的部分为拼音，其余为释义
		boolean isPinyin = true;
		// The regex is the CJK range U+4E00 to U+9FA5, tested against one character at a time.
		// Example: for "ā yí 1.阿姨" the letters and spaces go to pinyin until the digit 1 appears,
		// giving pinyin "ā yí " and exp "1.阿姨".
		for (int index=0;index<content.length();index++){
			String str = content.substring(index,index+1);
			if(isPinyin && !str.matches("[\u4e00-\u9fa5]")){
				if(str.equals("①") || str.matches("[0-9]")){
					exp.append(str);
					isPinyin = false;
				}else{
					pinyin.append(str);
				}
			}else{
				exp.append(str);
				isPinyin = false;
			}
		}
		
		titleView.setText(word);
		/**
		 * 汉语
		 */
		LayoutInflater inflater = LayoutInflater.from(this);
		// Each section inflates a notelist_item with a label and a notelist_sub_item for the text,
		// sized by fontSize.
		View recycle_unit = inflater.inflate(R.layout.notelist_item, null);
		TextView marker = (TextView) recycle_unit.findViewById(R.id.note);
		marker.setText("【汉语】"); 
		LinearLayout container = (LinearLayout) recycle_unit.findViewById(R.id.content_space);
		View item = inflater.inflate(R.layout.notelist_sub_item, null);

		TextView subInfo = (TextView) item.findViewById(R.id.info);
		subInfo.setText(word);
		
		container.addView(item);
		subInfo.setTextSize(fontSize);
		// The explicit indexes 0, 1 and 2 put the three sections ahead of any children
		// contentLayout already has from its layout.
		contentLayout.addView(recycle_unit,0);

		
		/**
		 * 拼音
		 */
		View pinyin_view = inflater.inflate(R.layout.notelist_item, null);
		TextView mark = (TextView) pinyin_view.findViewById(R.id.note);
		mark.setText("【词语拼音】"); 
		LinearLayout pContainer = (LinearLayout) pinyin_view.findViewById(R.id.content_space);
		View pItem = inflater.inflate(R.layout.notelist_sub_item, null);
		
		TextView pSubInfo = (TextView) pItem.findViewById(R.id.info);
		pSubInfo.setText(pinyin.toString());
		
		pContainer.addView(pItem);
		pSubInfo.setTextSize(fontSize);
		
		contentLayout.addView(pinyin_view,1);
		
		
		View mean_view = inflater.inflate(R.layout.notelist_item, null);
		TextView mmark = (TextView) mean_view.findViewById(R.id.note);
		mmark.setText("【详细解释】"); 
		LinearLayout mContainer = (LinearLayout) mean_view.findViewById(R.id.content_space);
		View mItem = inflater.inflate(R.layout.notelist_sub_item, null);
		
		TextView mSubInfo = (TextView) mItem.findViewById(R.id.info);
		mSubInfo.setText(exp.toString());
		
		mContainer.addView(mItem);
		mSubInfo.setTextSize(fontSize);
		
		contentLayout.addView(mean_view,2);

	}

	Handler handler = new NewWordDetailHandler(this);

}
