/*
 * Handles the add-word animation on the detail screen: a success toast appears when it starts, and
 * the animated image becomes visible when it ends.
 */
package com.aldarix.idiomapp;

import android.view.View;
import android.view.animation.Animation;

import com.aldarix.widget.NewDataToast;

final class ChenYuDetailAddAnimListener implements Animation.AnimationListener {
	final ChenYuDetail detail;

	ChenYuDetailAddAnimListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		detail.animatedImage.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		NewDataToast.makeText(detail, "添加生词成功！", true).show();
	}
}
