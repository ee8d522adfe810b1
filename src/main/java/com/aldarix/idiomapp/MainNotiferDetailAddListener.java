/*
 * Forwards a click to MainNotiferDetail.addWordAnim, keeping no state beyond the detail activity.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class MainNotiferDetailAddListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	MainNotiferDetailAddListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View view) {
		detail.addWordAnim();
	}
}
