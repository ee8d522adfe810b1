/*
 * Each click raises FontSet's shared fontSize by 0.5 and passes the new value to the sample view's
 * setTextSize, which reads it as scaled pixels.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 字体设置界面增大字体按钮监听器
 */
final class FontSetIncreaseListener implements View.OnClickListener {

	final FontSet owner;

	FontSetIncreaseListener(FontSet fontSet) {
		owner = fontSet;
	}

	public final void onClick(View v) {
		owner.fontSize += 0.5D;
		owner.sampleView.setTextSize(owner.fontSize);
	}
}
