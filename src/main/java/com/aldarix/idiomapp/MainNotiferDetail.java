/*
 * Shows one word from the hanyu table, chosen by the "ID" extra. onCreate reads ciyu and content
 * itself and builds a single "详细解释" block. hanzi, popupLayout and animatedImage are shared with
 * the listeners. The toggle listener shows or hides the popup, and the three NetWord listeners
 * hide it before opening a page for hanzi.
 */
package com.aldarix.idiomapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;
import com.aldarix.util.AppHelper;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.HexCodec;
import com.aldarix.xdhycd.more.WordStore;

/**
 * Detail of a word picked in MainNotifer, read from the hanyu table by the "ID" extra.
 */
public class MainNotiferDetail extends BaseView {
	/**
	 * Stays null when no row matches or the read fails.
	 */
	String hanzi;
	private String content;
	private int wordId;
	LinearLayout popupLayout;
	ImageView animatedImage;

	/**
	 * Tags the word with WordStore.POLICE_TAGSD, where the idiom screen passes POLICE_TAGTD. The
	 * word is stored before the animation starts.
	 */
	public void addWordAnim() {
		WordStore.addMyWord(this, hanzi, WordStore.POLICE_TAGSD, wordId);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_enter);
		anim.setAnimationListener(new MainNotiferDetailAddAnimListener(MainNotiferDetail.this));
		animatedImage.startAnimation(anim);
	}

	public void removeWordAnim() {
		// Removal is keyed by the word text alone.
		WordStore.removeMyWord(this, hanzi);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_enter);
		anim.setAnimationListener(new MainNotiferDetailRemoveAnimListener(MainNotiferDetail.this));
		animatedImage.startAnimation(anim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hanyu_detail);
		// A missing extra gives 0.
		wordId = getIntent().getIntExtra("ID", 0);
		try {
			SQLiteDatabase database = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			// Columns are read by position, 0 for ciyu and 1 for content, so the SELECT order must
			// not change.
			Cursor cursor = database.rawQuery("SELECT ciyu,content FROM hanyu where id = ?", new String[]{ String.valueOf(wordId) });
			// Only the first matching row is used.
			if (cursor.moveToNext()) {
				hanzi = HexCodec.decode(cursor.getString(0));
				// content is decoded with the same fixed key that the idiom screen uses for
				// jieshi.
				content = CodecUtils.decode("nxb#%&x*jj", cursor.getString(1));
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		popupLayout = (LinearLayout) findViewById(R.id.popup_layout);
		animatedImage = (ImageView) findViewById(R.id.btn_remove_word);
		// 已在生词本中时显示删除按钮
		animatedImage.setVisibility(getSharedPreferences(WordStore.POLICE_WORD, MODE_PRIVATE).contains(hanzi) ? View.VISIBLE : View.INVISIBLE);
		((TextView) findViewById(R.id.title_info)).setText(hanzi);
		// Inflated with no parent and then added by hand to content_space and content_zone.
		View item = LayoutInflater.from(this).inflate(R.layout.notelist_item, null);
		((TextView) item.findViewById(R.id.note)).setText("【详细解释】");
		View sub = LayoutInflater.from(this).inflate(R.layout.notelist_sub_item, null);
		TextView info = (TextView) sub.findViewById(R.id.info);
		info.setText(content);
		// Font size falls back to 18 when none has been saved.
		info.setTextSize(getSharedPreferences(AppHelper.SPF_NAME, MODE_PRIVATE).getFloat(AppHelper.SPFFONTSIZE, 18));
		((LinearLayout) item.findViewById(R.id.content_space)).addView(sub);
		((LinearLayout) findViewById(R.id.content_zone)).addView(item);
		findViewById(R.id.btn_back).setOnClickListener(new MainNotiferDetailCloseListener(MainNotiferDetail.this));
		findViewById(R.id.btn_add_word).setOnClickListener(new MainNotiferDetailAddListener(MainNotiferDetail.this));
		animatedImage.setOnClickListener(new MainNotiferDetailRemoveListener(MainNotiferDetail.this));
		// The top placeholder flips popupLayout between visible and gone.
		findViewById(R.id.top_placeholder).setOnClickListener(new MainNotiferDetailToggleListener(MainNotiferDetail.this));
		// Each of these three listeners opens NetWord with "data" set to hanzi and its own "place"
		// value.
		findViewById(R.id.btn_yidian).setOnClickListener(new MainNotiferDetailYidianListener(MainNotiferDetail.this));
		findViewById(R.id.btn_bdcd).setOnClickListener(new MainNotiferDetailBdcdListener(MainNotiferDetail.this));
		findViewById(R.id.btn_bdbk).setOnClickListener(new MainNotiferDetailBdbkListener(MainNotiferDetail.this));
	}
}
