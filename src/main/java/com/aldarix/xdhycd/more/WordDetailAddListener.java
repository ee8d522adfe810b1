/*
 * Click listener for NewWordDetail's add button; each click calls addWordAnim, which saves the
 * word and plays the animation.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

/**
 * 生词详细界面添加生词监听器
 */
final class WordDetailAddListener implements View.OnClickListener {

	final NewWordDetail owner;

	WordDetailAddListener(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}

	public final void onClick(View v) {
		owner.addWordAnim();
	}
}
