/*
 * Click handler that finishes the WordDetail activity, which closes the screen.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class WordDetailBackListener implements View.OnClickListener {
	
	private final WordDetail wordDetail;
	
	WordDetailBackListener(WordDetail wordDetail){
		this.wordDetail=wordDetail;
	}

	public final void onClick(View v) {
		this.wordDetail.finish();
	}
}
