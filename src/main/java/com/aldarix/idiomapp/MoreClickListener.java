/*
 * On click, asks the AppConnect instance for MoreActivity to run its showMore screen, with that
 * activity as host.
 */
package com.aldarix.idiomapp;

import android.view.View;

import com.waps.AppConnect;

final class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;
	MoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		AppConnect.getInstance(activity).showMore(activity);
	}
}
