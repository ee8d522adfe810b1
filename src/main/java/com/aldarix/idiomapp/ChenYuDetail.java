/*
 * Shows one idiom, chosen by the "PID" extra. getWordData loads the idiom into wordEntity, and
 * onCreate builds three labelled blocks from it: pinyin, explanation and source. The listeners,
 * the animation listeners and ChenYuDetailAudioTask all read wordEntity. addWordAnim and
 * removeWordAnim change WordStore at once, then animate animatedImage, whose listeners set its
 * final visibility.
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

import com.aldarix.model.ChenYu;
import com.aldarix.parentview.BaseView;
import com.aldarix.util.AppHelper;
import com.aldarix.util.CodecUtils;
import com.aldarix.util.HexCodec;
import com.aldarix.xdhycd.more.WordStore;

/**
 * Detail of one idiom, read from the chengyu table by the "PID" extra.
 */
public class ChenYuDetail extends BaseView {
	ChenYu wordEntity;
	ImageView animatedImage;

	/**
	 * Returns null when no row has this id or on error.
	 */
	public ChenYu getWordData(int id) {
		// Stays null when no row matches. If several rows match, the last one read wins.
		ChenYu chenYu = null;
		try {
			SQLiteDatabase database = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			// SELECT * must supply the columns id, ciyu, fayin, jieshi and chuchu, or
			// getColumnIndex fails and the catch returns what has been built so far.
			Cursor cursor = database.rawQuery("SELECT * FROM chengyu where id = ?", new String[]{ String.valueOf(id) });
			while (cursor.moveToNext()) {
				chenYu = new ChenYu();
				chenYu.setId(cursor.getInt(cursor.getColumnIndex("id")));
				chenYu.setCiYu(HexCodec.decode(cursor.getString(cursor.getColumnIndex("ciyu"))));
				chenYu.setFaYin(cursor.getString(cursor.getColumnIndex("fayin")));
				// jieshi goes through CodecUtils with a fixed key, ciyu is hex, and fayin and
				// chuchu are plain text.
				chenYu.setJieShi(CodecUtils.decode("nxb#%&x*jj", cursor.getString(cursor.getColumnIndex("jieshi"))));
				chenYu.setChuChu(cursor.getString(cursor.getColumnIndex("chuchu")));
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return chenYu;
	}

	public void addWordAnim() {
		// The word is stored before the animation starts. The animation only shows the change, and
		// its end listener makes the remove button visible.
		WordStore.addMyWord(this, wordEntity.getCiYu(), WordStore.POLICE_TAGTD, wordEntity.getId());
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_enter);
		anim.setAnimationListener(new ChenYuDetailAddAnimListener(ChenYuDetail.this));
		animatedImage.startAnimation(anim);
	}

	public void removeWordAnim() {
		// Removal is keyed by the word text, while adding also records the id.
		WordStore.removeMyWord(this, wordEntity.getCiYu());
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_enter);
		anim.setAnimationListener(new ChenYuDetailRemoveAnimListener(ChenYuDetail.this));
		animatedImage.startAnimation(anim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hanyu_detail);
		// A missing extra gives id 0. wordEntity must be non-null here, or the lines below throw.
		wordEntity = getWordData(getIntent().getIntExtra("PID", 0));
		animatedImage = (ImageView) findViewById(R.id.btn_remove_word);
		// 已在生词本中时显示删除按钮
		animatedImage.setVisibility(getSharedPreferences(WordStore.POLICE_WORD, MODE_PRIVATE).contains(wordEntity.getCiYu()) ? View.VISIBLE : View.INVISIBLE);
		((TextView) findViewById(R.id.title_info)).setText(wordEntity.getCiYu());
		// Falls back to 18 when no font size has been saved.
		float fontSize = getSharedPreferences(AppHelper.SPF_NAME, MODE_PRIVATE).getFloat(AppHelper.SPFFONTSIZE, 18);
		// notes and texts are paired by index and must keep the same length.
		String[] notes = { "【拼音】", "【解释】", "【出处】" };
		String[] texts = { wordEntity.getFaYin(), wordEntity.getJieShi(), wordEntity.getChuChu() };
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < notes.length; i++) {
			// Inflated with no parent and then added by hand to content_space and content_zone.
			View item = inflater.inflate(R.layout.notelist_item, null);
			((TextView) item.findViewById(R.id.note)).setText(notes[i]);
			View sub = inflater.inflate(R.layout.notelist_sub_item, null);
			TextView info = (TextView) sub.findViewById(R.id.info);
			info.setText(texts[i]);
			info.setTextSize(fontSize);
			((LinearLayout) item.findViewById(R.id.content_space)).addView(sub);
			((LinearLayout) findViewById(R.id.content_zone)).addView(item);
		}
		// Each listener gets this activity. The top placeholder's listener has an empty body.
		findViewById(R.id.btn_back).setOnClickListener(new ChenYuDetailCloseListener(ChenYuDetail.this));
		findViewById(R.id.btn_add_word).setOnClickListener(new ChenYuDetailAddListener(ChenYuDetail.this));
		animatedImage.setOnClickListener(new ChenYuDetailRemoveListener(ChenYuDetail.this));
		findViewById(R.id.top_placeholder).setOnClickListener(new ChenYuDetailNoopListener(ChenYuDetail.this));
		// 打开时朗读成语
		new Thread(new ChenYuDetailAudioTask(ChenYuDetail.this)).start();
	}
}
