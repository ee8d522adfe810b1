/*
 * Handles MainNotifer's search button: text in the box hides the keyboard, shows the loading
 * layout and calls getData, while an empty box shakes the root layout and shows a prompt toast.
 */
package com.aldarix.idiomapp;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldarix.util.AppHelper;
import com.aldarix.widget.NewDataToast;

final class MainNotiferSearchListener implements View.OnClickListener {
	/**
	 * The owning activity, whose lastKeyword, searchInput, loadingLayout and rootLayout this
	 * listener reads and writes.
	 */
	final MainNotifer notifier;

	MainNotiferSearchListener(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void onClick(View v) {
		// lastKeyword is what MainNotiferSearchRunnable searches for. Whitespace-only input passes this
		// check and is trimmed there.
		notifier.lastKeyword = notifier.searchInput.getText().toString();
		if (!TextUtils.isEmpty(notifier.lastKeyword)) {
			AppHelper.showOrHideSoftInput(notifier, false);
			// 显示加载进度
			notifier.loadingLayout.setVisibility(View.VISIBLE);
			// 执行搜索
			notifier.getData();
		} else {
			// 显示动画以提示用户
			Animation shake = AnimationUtils.loadAnimation(notifier,
					R.anim.shake);
			notifier.rootLayout.startAnimation(shake);
			NewDataToast.makeText(notifier, "请输入要搜索内容！", true).show();
		}
	}
}
