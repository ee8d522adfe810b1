package com.aldarix.idiomapp;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.aldarix.parentview.BaseView;

/**
 * Exit confirmation window opened by Back. Its two buttons bind exitbutton0/exitbutton1 by
 * android:onClick; a tap outside the window closes it.
 */
public class ExitApp extends BaseView {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_dialog);
		findViewById(R.id.exit_layout).setOnClickListener(new ExitHintListener(ExitApp.this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	/**
	 * 取消
	 */
	public void exitbutton0(View view) {
		this.finish();
	}

	/**
	 * 退出程序
	 */
	public void exitbutton1(View view) {
		AppManager.getAppManager().AppExit(this);
	}
}
