/*
 * onCreate sets the about layout, passes this activity to AboutCloseListener for the back button,
 * and sets the title text; nothing else runs.
 */
package com.aldarix.xdhycd.more;

import android.os.Bundle;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;
import com.aldarix.idiomapp.R;

/**
 * Static "关于" screen. The back button is its only control.
 */
public class About extends BaseView {
	public static int allNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findViewById(R.id.btn_back).setOnClickListener(new AboutCloseListener(this));
		((TextView) findViewById(R.id.title_info)).setText("关于");
	}
}
