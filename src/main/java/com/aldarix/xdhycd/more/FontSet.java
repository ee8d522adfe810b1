/*
 * It loads the saved size, or 18 when none is saved, into fontSize and onto the sample text. The
 * back, bigger and smaller buttons each get a listener built with this activity. onPause writes
 * fontSize back under the same preference key that WordDetail reads.
 */
package com.aldarix.xdhycd.more;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;
import com.aldarix.util.AppHelper;
import com.aldarix.idiomapp.R;

/**
 * 字体设置: the size shown on the sample is saved when the screen is left, and the detail screens
 * read it.
 */
public class FontSet extends BaseView {
	/**
	 * Size in the scaled-pixel units that TextView.setTextSize(float) uses. It is package-visible,
	 * so the listener classes can reach it.
	 */
	float fontSize;
	TextView sampleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_set);
		((TextView) findViewById(R.id.title_info)).setText("字体大小设置");
		sampleView = (TextView) findViewById(R.id.font_sample);
		fontSize = getSharedPreferences(AppHelper.SPF_NAME, Context.MODE_PRIVATE).getFloat(AppHelper.SPFFONTSIZE, 18);
		sampleView.setTextSize(fontSize);
		findViewById(R.id.btn_back).setOnClickListener(new FontSetCloseListener(this));
		findViewById(R.id.btn_font_big).setOnClickListener(new FontSetIncreaseListener(this));
		findViewById(R.id.btn_font_small).setOnClickListener(new FontSetDecreaseListener(this));
	}

	@Override
	protected void onPause() {
		// commit writes synchronously, so a detail screen opened next reads the new size. Saving
		// in onPause also covers leaving by the home key, not only by back.
		getSharedPreferences(AppHelper.SPF_NAME, Context.MODE_PRIVATE).edit().putFloat(AppHelper.SPFFONTSIZE, fontSize).commit();
		super.onPause();
	}
}
