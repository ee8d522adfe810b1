package com.aldarix.idiomapp;

import android.view.View;
import android.view.animation.Animation;

final class MainNotiferDetailAddAnimListener implements Animation.AnimationListener {
	final MainNotiferDetail detail;
	
	MainNotiferDetailAddAnimListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onAnimationEnd(Animation anim) {
		// The image becomes visible only when the animation ends. Start and repeat need no action.
		detail.animatedImage.setVisibility(View.VISIBLE);
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
}
