/*
 * Click handler that starts the detail screen's remove-word animation through removeWordAnim.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class ChenYuDetailRemoveListener implements View.OnClickListener {
	final ChenYuDetail detail;

	ChenYuDetailRemoveListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onClick(View v) {
		detail.removeWordAnim();
	}

}
