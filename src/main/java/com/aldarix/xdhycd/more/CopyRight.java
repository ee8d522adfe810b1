package com.aldarix.xdhycd.more;

import android.os.Bundle;
import android.widget.TextView;

import com.aldarix.parentview.BaseView;
import com.aldarix.idiomapp.R;

/**
 * Static "版权信息" screen. The back button is its only control.
 */
public class CopyRight extends BaseView {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copy_right);
		// Needs setContentView to run first; before it, findViewById returns null and this call
		// throws a NullPointerException.
		findViewById(R.id.btn_back).setOnClickListener(new CopyRightCloseListener(this));
		((TextView) findViewById(R.id.title_info)).setText("版权信息");
	}
}
