/*
 * Hides the detail popup and opens NetWord with detail.hanzi as data and bdcd as place; only this
 * place value differs from the other lookup listeners.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

final class MainNotiferDetailBdcdListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	
	MainNotiferDetailBdcdListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View view) {
		detail.popupLayout.setVisibility(View.GONE);
		Intent intent = new Intent();
		intent.setClass(detail, NetWord.class);
		intent.putExtra("data", detail.hanzi);
		intent.putExtra("place", "bdcd");
		detail.startActivity(intent);
	}
}
