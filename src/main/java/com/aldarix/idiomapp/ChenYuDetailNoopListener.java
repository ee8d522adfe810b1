/*
 * Click handler whose onClick does nothing; the stored detail reference is never read.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class ChenYuDetailNoopListener implements View.OnClickListener {
	final ChenYuDetail detail;

	ChenYuDetailNoopListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onClick(View v) {
	}
}
