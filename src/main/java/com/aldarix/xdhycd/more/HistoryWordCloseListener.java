/*
 * Back-button listener that finishes the HistoryWord activity it was constructed with.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 历史记录界面返回按钮监听器
 */
final class HistoryWordCloseListener implements View.OnClickListener {

	final HistoryWord owner;

	HistoryWordCloseListener(HistoryWord historyWord) {
		owner = historyWord;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
