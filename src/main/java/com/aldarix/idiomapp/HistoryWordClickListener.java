/*
 * Click handler for MoreActivity that launches the HistoryWord screen with an explicit intent; no
 * extras are passed from here.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.HistoryWord;

final class HistoryWordClickListener implements View.OnClickListener {
	final MoreActivity activity;
	HistoryWordClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, HistoryWord.class);
		activity.startActivity(intent);
	}
}
