/*
 * Click handler that empties QueryIndex's search box. Empty text makes the text watcher fetch no
 * suggestions.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class QueryIndexClearListener implements View.OnClickListener {
	
	private final QueryIndex queryIndex;
	
	QueryIndexClearListener(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}

	public final void onClick(View v) {
		this.queryIndex.searchInput.setText("");
	}
}
