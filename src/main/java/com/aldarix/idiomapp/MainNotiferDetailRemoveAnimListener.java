package com.aldarix.idiomapp;

import android.view.View;
import android.view.animation.Animation;

final class MainNotiferDetailRemoveAnimListener implements Animation.AnimationListener {
	final MainNotiferDetail detail;
	MainNotiferDetailRemoveAnimListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onAnimationEnd(Animation anim) {
		// Hides the image when the animation ends. INVISIBLE keeps its space in the layout.
		detail.animatedImage.setVisibility(View.INVISIBLE);
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	@Override
	public final void onAnimationStart(Animation animation) {}

}
