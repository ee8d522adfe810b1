/*
 * Turns two message codes into work on ChenYuActivity on the handler's looper thread; any other
 * code is ignored before the base handler runs.
 */
package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.widget.NewDataToast;

final class ChenYuHandler extends Handler {
	final ChenYuActivity activity;
	ChenYuHandler(ChenYuActivity activity) {this.activity = activity;}
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 999:
			activity.doWork();
			break;
		// Code 88 is the not-found path: the loading layout is hidden, the root layout shakes, and
		// a toast asks for another entry.
		case 88:
			activity.loadingLayout.setVisibility(View.INVISIBLE);
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
			activity.rootLayout.startAnimation(animation);
			NewDataToast.makeText(activity, "没有您要找的成语，请重新输入！", true)
			.show();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
