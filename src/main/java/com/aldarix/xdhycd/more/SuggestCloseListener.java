/*
 * Back-button listener that finishes the Suggest activity, closing the suggestions screen.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * "建议和意见"关闭当前显示界面
 */
final class SuggestCloseListener implements View.OnClickListener {

	final Suggest owner;

	SuggestCloseListener(Suggest suggest) {
		owner = suggest;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
