/*
 * Close-button listener that finishes the FontSet activity; it does not change the font size.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 字体设置界面关闭按钮监听器
 */
final class FontSetCloseListener implements View.OnClickListener {

	final FontSet owner;

	FontSetCloseListener(FontSet fontSet) {
		owner = fontSet;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
