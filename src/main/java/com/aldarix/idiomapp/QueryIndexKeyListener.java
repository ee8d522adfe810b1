package com.aldarix.idiomapp;

import android.text.method.TextKeyListener;

/**
 * Key listener of the English search box: keys type text as usual, with no capitalisation or
 * auto-correction, so the prefix that QueryIndexTextWatcher looks up is what was typed.
 */
final class QueryIndexKeyListener extends TextKeyListener {

	private final QueryIndex queryIndex;

	QueryIndexKeyListener(QueryIndex queryIndex) {
		super(TextKeyListener.Capitalize.NONE, false);
		this.queryIndex = queryIndex;
	}
}
