/*
 * Click listener for NewWordDetail's remove button; each click calls removeWordAnim, which deletes
 * the word and plays the animation.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 生词详细界面删除生词监听器
 */
final class WordDetailRemoveListener implements View.OnClickListener {

	final NewWordDetail owner;

	WordDetailRemoveListener(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}

	public final void onClick(View v) {
		owner.removeWordAnim();
	}
}
