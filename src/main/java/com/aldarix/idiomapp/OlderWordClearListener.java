/*
 * Empties the OlderWord search box on click; the results already shown are left as they are.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class OlderWordClearListener implements View.OnClickListener {
	final OlderWord word;
	OlderWordClearListener(OlderWord word) {
		this.word = word;
	}
	@Override
	public final void onClick(View view) {
		word.searchInput.setText("");
	}
}
