/*
 * Click handler that finishes the QueryResult activity, which closes the screen.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class QueryResultBackListener implements View.OnClickListener {
	
	private final QueryResult queryResult;
	
	QueryResultBackListener(QueryResult queryResult){
		this.queryResult=queryResult;
	}

	public final void onClick(View v) {
		this.queryResult.finish();
	}
}
