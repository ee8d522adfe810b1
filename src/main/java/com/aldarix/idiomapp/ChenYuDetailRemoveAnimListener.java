/*
 * Handles the remove-word animation on the detail screen: a removal toast appears when it starts,
 * and the animated image becomes invisible when it ends.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.view.animation.Animation;

import com.aldarix.widget.NewDataToast;

final class ChenYuDetailRemoveAnimListener implements Animation.AnimationListener {
	final ChenYuDetail detail;

	ChenYuDetailRemoveAnimListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		detail.animatedImage.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		NewDataToast.makeText(detail, "删除生词成功！", true).show();
	}
}
