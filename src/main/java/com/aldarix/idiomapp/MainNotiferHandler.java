/*
 * Receives the search result codes that the search runnable posts. Code 88 hides the content and
 * loading views, shakes the root layout and shows a toast saying nothing was found. Code 999 hands
 * off to doWork to show the results.
 */
package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.widget.NewDataToast;

final class MainNotiferHandler extends Handler {
	final MainNotifer notifier;

	MainNotiferHandler(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 88: {
			notifier.contentContainer.setVisibility(View.INVISIBLE);
			notifier.loadingLayout.setVisibility(View.GONE);
			// 显示动画以提示用户
			Animation shake = AnimationUtils.loadAnimation(notifier,
					R.anim.shake);
			notifier.rootLayout.startAnimation(shake);
			NewDataToast.makeText(notifier, "没有找到所需要的汉字,请重新输入！", true).show();
			break;
		}
		case 999: {
			notifier.doWork();
			break;
		}
		}
		super.handleMessage(msg);
	}
}
