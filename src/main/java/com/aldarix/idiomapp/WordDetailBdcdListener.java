/*
 * Click handler that hides the popup first, then opens NetWord with the title as "data" and "bdcd"
 * as "place". Because the popup is hidden first, it is already closed when the screen is shown
 * again.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

final class WordDetailBdcdListener implements View.OnClickListener {
	
	private final WordDetail wordDetail;
	
	WordDetailBdcdListener(WordDetail wordDetail) {
		this.wordDetail=wordDetail;
	}

	public final void onClick(View v) {
		this.wordDetail.popupLayout.setVisibility(View.GONE);
		Intent intent=new Intent();
		intent.setClass(this.wordDetail,NetWord.class);
		intent.putExtra("data",this.wordDetail.title);
		intent.putExtra("place","bdcd");
		this.wordDetail.startActivity(intent);
	}
}
