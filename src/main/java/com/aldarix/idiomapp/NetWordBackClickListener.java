/*
 * Closes the NetWord screen on click by calling finish on it.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class NetWordBackClickListener implements View.OnClickListener {
	final NetWord word;
	NetWordBackClickListener(NetWord word) {
		this.word = word;
	}
	@Override
	public final void onClick(View view) {
		word.finish();

	}
}
