/*
 * Click handler that switches popupLayout between VISIBLE and GONE. A popup that is INVISIBLE
 * counts as not visible, so it becomes VISIBLE.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class WordDetailToggleListener implements View.OnClickListener {
	
	private final WordDetail wordDetail;
	
	WordDetailToggleListener(WordDetail wordDetail) {
		this.wordDetail=wordDetail;
	}

	public final void onClick(View v) {
		if(this.wordDetail.popupLayout.getVisibility()==View.VISIBLE){
			this.wordDetail.popupLayout.setVisibility(View.GONE);
		}else {
			this.wordDetail.popupLayout.setVisibility(View.VISIBLE);
		}
	}
}
