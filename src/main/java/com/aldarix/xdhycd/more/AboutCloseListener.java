/*
 * Click listener that finishes the About activity passed to its constructor, closing the About
 * screen.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * "关于"关闭当前显示界面
 */
final class AboutCloseListener implements View.OnClickListener {
	final About owner;

	AboutCloseListener(About about) {
		owner = about;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
