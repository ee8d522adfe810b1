/*
 * Click handler for MoreActivity that starts the AwayTask screen through an explicit intent, with
 * the held activity as context and launcher.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.AwayTask;

final class AwayTaskClickListener implements View.OnClickListener {
	final MoreActivity activity;
	AwayTaskClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, AwayTask.class);
		activity.startActivity(intent);
	}
}
