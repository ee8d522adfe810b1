/*
 * Click handler that hides the popup, then opens NetWord for the current title with "place" set to
 * "yidian". Otherwise it matches the Bdbk and Bdcd listeners.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

final class WordDetailYidianListener implements View.OnClickListener {
	
	private final WordDetail wordDetail;
	
	WordDetailYidianListener(WordDetail wordDetail){
		this.wordDetail=wordDetail;
	}

	public final void onClick(View v) {
		this.wordDetail.popupLayout.setVisibility(View.GONE);
		Intent intent=new Intent();
		intent.setClass(this.wordDetail,NetWord.class);
		intent.putExtra("data",this.wordDetail.title);
		intent.putExtra("place","yidian");
		this.wordDetail.startActivity(intent);
	}
}
