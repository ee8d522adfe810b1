/*
 * Click handler that delegates to WordDetail.addWordAnim.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class WordDetailAddListener implements View.OnClickListener {
	
	private final WordDetail wordDetail;
	
	WordDetailAddListener(WordDetail wordDetail){
		this.wordDetail=wordDetail;
	}

	public final void onClick(View v) {
		this.wordDetail.addWordAnim();
	}
}
