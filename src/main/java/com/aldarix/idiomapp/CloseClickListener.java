package com.aldarix.idiomapp;

import android.view.View;

/**
 * Closes the detail screen when the close view is tapped.
 */
final class CloseClickListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	CloseClickListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View view) {
		detail.finish();
	}
}
