package com.aldarix.idiomapp;

import android.text.Editable;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the English search box: keys type text as usual, and Enter searches.
 */
final class QueryIndexKeyListener extends TextKeyListener {

	private final QueryIndex queryIndex;

	QueryIndexKeyListener(QueryIndex queryIndex) {
		super(TextKeyListener.Capitalize.NONE, false);
		this.queryIndex = queryIndex;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	@Override
	public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			new QueryIndexSearchListener(queryIndex).onClick(view);
			return true;
		}
		return super.onKeyDown(view, content, keyCode, event);
	}
}
