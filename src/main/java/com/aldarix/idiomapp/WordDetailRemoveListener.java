/*
 * Click handler that delegates to WordDetail.removeWordAnim.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class WordDetailRemoveListener implements View.OnClickListener {
	
	private final WordDetail wordDetail;
	
	WordDetailRemoveListener(WordDetail wordDetail) {
		this.wordDetail=wordDetail;
	}

	public final void onClick(View v) {
		this.wordDetail.removeWordAnim();
	}
}
