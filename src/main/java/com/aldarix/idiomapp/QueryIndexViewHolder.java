package com.aldarix.idiomapp;

import android.widget.TextView;

/**
 * Holds the two text views of one suggestion row, so a recycled row need not look them up again.
 */
final class QueryIndexViewHolder {
	
	private final QueryIndex queryIndex;
	
	QueryIndexViewHolder(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}
	
	TextView wordText;
	TextView subText;
}
