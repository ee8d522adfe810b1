/*
 * Animation callbacks for NewWordDetail's add-word animation. A success toast shows when the
 * animation starts, and the remove button becomes visible when it ends, so the word just added can
 * be removed again.
 */
package com.aldarix.xdhycd.more;

import android.view.View;
import android.view.animation.Animation;

import com.aldarix.widget.NewDataToast;

final class AddWordAnimListener implements Animation.AnimationListener {

	final NewWordDetail owner;

	AddWordAnimListener(NewWordDetail newWordDetail) {
		owner = newWordDetail;
	}

	public final void onAnimationEnd(Animation animation) {
		owner.removeButton.setVisibility(View.VISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		NewDataToast.makeText(owner, "添加生词成功！",true).show();
	}
}
