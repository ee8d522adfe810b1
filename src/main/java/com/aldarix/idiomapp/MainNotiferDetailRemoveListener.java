/*
 * Forwards a click to MainNotiferDetail.removeWordAnim, keeping no state beyond the detail
 * activity.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class MainNotiferDetailRemoveListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	MainNotiferDetailRemoveListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View view) {
		detail.removeWordAnim();
	}
}
