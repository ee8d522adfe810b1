/*
 * Hides the detail popup and opens NetWord with detail.hanzi as data and yidian as place, the same
 * steps as the bdbk and bdcd listeners.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

final class MainNotiferDetailYidianListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	MainNotiferDetailYidianListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View view) {
		detail.popupLayout.setVisibility(View.GONE);
		Intent intent = new Intent();
		intent.setClass(detail, NetWord.class);
		intent.putExtra("data", detail.hanzi);
		intent.putExtra("place", "yidian");
		detail.startActivity(intent);

	}
}
