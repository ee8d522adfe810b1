/*
 * Click handler that empties the ChenYuActivity search box by setting its text to an empty string.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class ChenYuClearListener implements View.OnClickListener {
	
	private final ChenYuActivity chenYuActivity;
	
	ChenYuClearListener(ChenYuActivity chenYuActivity) {
		this.chenYuActivity=chenYuActivity;
	}
	
	public final void onClick(View v) {
		this.chenYuActivity.searchInput.setText("");
	}
}
