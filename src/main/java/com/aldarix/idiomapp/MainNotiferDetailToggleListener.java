package com.aldarix.idiomapp;

import android.view.View;

final class MainNotiferDetailToggleListener implements View.OnClickListener {
	final MainNotiferDetail detail;
	MainNotiferDetailToggleListener(MainNotiferDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View view) {
		// A visible popup is hidden, and any other state shows it.
		if(detail.popupLayout.getVisibility()==View.VISIBLE) {
			detail.popupLayout.setVisibility(View.GONE);
		}
		else {
			detail.popupLayout.setVisibility(View.VISIBLE);
		}
	}
}
