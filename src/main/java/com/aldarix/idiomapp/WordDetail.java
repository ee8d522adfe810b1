/*
 * Shows one entry from the intent extras and lets the user add it to the word book or remove it.
 * onCreate reads the extras, inflates a heading item and a content sub-item into the content zone,
 * and sizes the text from the saved font setting. It then wires each button to its listener class
 * and starts WordDetailAudioTask on a new thread. The remove button is visible only when the
 * word-book preferences already hold the title as a key.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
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
import com.aldarix.xdhycd.more.WordStore;

/**
 * Detail of a word found by XianDaiHanyu (flag 1) or a character found by OlderWord (flag 2), from
 * the "title", "content", "pid" and "flag" extras.
 */
public class WordDetail extends BaseView {
	/**
	 * The title is the key for this word in the word book: onCreate checks for it with contains,
	 * and removeWordAnim removes the word by it.
	 */
	String title;
	private String content;
	/**
	 * Defaults to 0 when the extra is missing. It is stored with the word when the word is added
	 * to the word book.
	 */
	private int pid;
	/**
	 * Defaults to 1, so a caller that leaves out the extra gets the 【详细解释】 heading and the
	 * POLICE_TAGSD tag. Only 2 selects the classical heading and POLICE_TAGFR.
	 */
	private int flag;
	LinearLayout popupLayout;
	ImageView popupImage;

	/**
	 * Saves the word under the tag that matches flag, then plays the animation on popupImage with
	 * WordDetailAddAnimListener attached to follow it.
	 */
	public void addWordAnim() {
		WordStore.addMyWord(this, title, flag == 2 ? WordStore.POLICE_TAGFR : WordStore.POLICE_TAGSD, pid);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_enter);
		anim.setAnimationListener(new WordDetailAddAnimListener(WordDetail.this));
		popupImage.startAnimation(anim);
	}

	/**
	 * Removes the word by title alone, then plays the same animation as addWordAnim with
	 * WordDetailRemoveAnimListener attached.
	 */
	public void removeWordAnim() {
		WordStore.removeMyWord(this, title);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_enter);
		anim.setAnimationListener(new WordDetailRemoveAnimListener(WordDetail.this));
		popupImage.startAnimation(anim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hanyu_detail);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		content = intent.getStringExtra("content");
		pid = intent.getIntExtra("pid", 0);
		flag = intent.getIntExtra("flag", 1);
		popupLayout = (LinearLayout) findViewById(R.id.popup_layout);
		popupImage = (ImageView) findViewById(R.id.btn_remove_word);
		// 已在生词本中时显示删除按钮
		popupImage.setVisibility(getSharedPreferences(WordStore.POLICE_WORD, MODE_PRIVATE).contains(title) ? View.VISIBLE : View.INVISIBLE);
		((TextView) findViewById(R.id.title_info)).setText(title);
		// The item and sub-item are inflated with a null root, so addView gives them the
		// container's default layout params.
		View item = LayoutInflater.from(this).inflate(R.layout.notelist_item, null);
		((TextView) item.findViewById(R.id.note)).setText(flag == 2 ? "【古汉语】" : "【详细解释】");
		View sub = LayoutInflater.from(this).inflate(R.layout.notelist_sub_item, null);
		TextView info = (TextView) sub.findViewById(R.id.info);
		info.setText(content);
		// Uses the size FontSet saves, or 18 when nothing has been saved yet.
		info.setTextSize(getSharedPreferences(AppHelper.SPF_NAME, MODE_PRIVATE).getFloat(AppHelper.SPFFONTSIZE, 18));
		((LinearLayout) item.findViewById(R.id.content_space)).addView(sub);
		((LinearLayout) findViewById(R.id.content_zone)).addView(item);
		findViewById(R.id.btn_back).setOnClickListener(new WordDetailBackListener(WordDetail.this));
		findViewById(R.id.btn_add_word).setOnClickListener(new WordDetailAddListener(WordDetail.this));
		popupImage.setOnClickListener(new WordDetailRemoveListener(WordDetail.this));
		findViewById(R.id.top_placeholder).setOnClickListener(new WordDetailToggleListener(WordDetail.this));
		findViewById(R.id.btn_yidian).setOnClickListener(new WordDetailYidianListener(WordDetail.this));
		findViewById(R.id.btn_bdcd).setOnClickListener(new WordDetailBdcdListener(WordDetail.this));
		findViewById(R.id.btn_bdbk).setOnClickListener(new WordDetailBdbkListener(WordDetail.this));
		// 打开时朗读词语
		new Thread(new WordDetailAudioTask(WordDetail.this)).start();
	}
}
