/*
 * Makes a click act like the Back key by passing KEYCODE_BACK to MoreActivity.onKeyDown, with null
 * as the KeyEvent.
 */
package com.aldarix.idiomapp;

import android.view.KeyEvent;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final MoreActivity activity;

	BackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
