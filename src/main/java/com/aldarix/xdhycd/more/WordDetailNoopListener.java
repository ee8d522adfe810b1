/*
 * Listener for NewWordDetail's placeholder button; its onClick has an empty body.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 生词详细界面空实现监听器
 */
final class WordDetailNoopListener implements View.OnClickListener {

	final NewWordDetail owner;

	WordDetailNoopListener(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}

	public final void onClick(View v) {
	}
}
