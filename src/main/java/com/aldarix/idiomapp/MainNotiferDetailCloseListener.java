/*
 * Ends the MainNotiferDetail activity on click through finish, doing no other cleanup here.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class MainNotiferDetailCloseListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	MainNotiferDetailCloseListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View view) {
		detail.finish();
	}
}
