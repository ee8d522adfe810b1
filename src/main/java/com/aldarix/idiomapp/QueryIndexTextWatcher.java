/*
 * Text watcher that asks QueryIndex for new suggestions on each change to a non-empty search box.
 */
package com.aldarix.idiomapp;

import android.text.Editable;
import android.text.TextWatcher;

final class QueryIndexTextWatcher implements TextWatcher {
	
	private final QueryIndex queryIndex;
	
	QueryIndexTextWatcher(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}
	
	public final void afterTextChanged(Editable s) {
		
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// When the box is cleared to empty, nothing is fetched, so the suggestions already shown
		// stay on screen.
		if(s!=null&&s.length()>0) {
			this.queryIndex.getTipData();
		}
	}
}
