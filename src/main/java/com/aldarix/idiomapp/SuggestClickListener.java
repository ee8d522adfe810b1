/*
 * Click handler for MoreActivity that launches the Suggest screen with an explicit intent and no
 * extras.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.Suggest;

final class SuggestClickListener implements View.OnClickListener {
	final MoreActivity activity;

	SuggestClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, Suggest.class);
		activity.startActivity(intent);
	}
}
