/*
 * Opens the About screen when the bound view is clicked, using an explicit intent with
 * MoreActivity as both context and launcher.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.About;

final class AboutClickListener implements View.OnClickListener {
	final MoreActivity activity;

	AboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, About.class);
		activity.startActivity(intent);
	}
}
