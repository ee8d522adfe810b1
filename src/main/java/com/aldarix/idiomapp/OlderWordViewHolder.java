/*
 * Holds the two text views of one list row, so a recycled row need not look them up again.
 */
package com.aldarix.idiomapp;

import android.widget.TextView;

final class OlderWordViewHolder {
	
	private final OlderWord olderWord;
	
	OlderWordViewHolder(OlderWord olderWord){
		this.olderWord=olderWord;
	}
	
	TextView wordText;
	TextView subText;
}
