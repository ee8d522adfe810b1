/*
 * Click handler that starts the detail screen's add-word animation through addWordAnim.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class ChenYuDetailAddListener implements View.OnClickListener {
	final ChenYuDetail detail;

	ChenYuDetailAddListener(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void onClick(View v) {
		detail.addWordAnim();
	}

}
