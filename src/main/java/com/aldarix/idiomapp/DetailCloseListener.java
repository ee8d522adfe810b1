package com.aldarix.idiomapp;

import android.view.View;

/**
 * Closes the detail screen by finishing its activity.
 */
final class DetailCloseListener implements View.OnClickListener {
	final ChenYuDetail detail;

	DetailCloseListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onClick(View v) {
		detail.finish();
	}

}
