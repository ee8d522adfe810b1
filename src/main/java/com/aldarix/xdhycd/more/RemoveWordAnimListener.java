/*
 * Callbacks for the animation started by NewWordDetail.removeWordAnim. A "deleted" toast shows
 * when it starts. When it ends the remove button becomes INVISIBLE, so the button keeps its space
 * in the layout.
 */
package com.aldarix.xdhycd.more;

import android.view.View;
import android.view.animation.Animation;

import com.aldarix.widget.NewDataToast;

/**
 * 生词的删除监听器
 */
final class RemoveWordAnimListener implements Animation.AnimationListener {
	final NewWordDetail owner;

	RemoveWordAnimListener(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}

	public final void onAnimationEnd(Animation animation) {
		owner.removeButton.setVisibility(View.INVISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		NewDataToast.makeText(owner, "删除生词成功！",true).show();
	}
}
