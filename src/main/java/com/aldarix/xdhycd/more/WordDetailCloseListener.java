/*
 * Back-button listener that finishes the NewWordDetail activity it was created with.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 生词详细界面返回按钮监听器
 */
final class WordDetailCloseListener implements View.OnClickListener {

	final NewWordDetail owner;

	WordDetailCloseListener(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
