/*
 * Click handler that closes the detail screen by calling finish on it.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class ChenYuDetailCloseListener implements View.OnClickListener {
	final ChenYuDetail detail;

	ChenYuDetailCloseListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onClick(View v) {
		detail.finish();
	}

}
