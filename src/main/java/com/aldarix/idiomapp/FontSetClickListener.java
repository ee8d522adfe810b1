/*
 * Click handler for MoreActivity that launches the FontSet screen with an explicit intent carrying
 * no extras.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.FontSet;

final class FontSetClickListener implements View.OnClickListener {
	final MoreActivity activity;

	FontSetClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, FontSet.class);
		activity.startActivity(intent);
	}
}
