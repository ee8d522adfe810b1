/*
 * Caches one row's word and pronunciation text views as that row's tag.
 */
package com.aldarix.idiomapp;

import android.widget.TextView;

public final class ChenYuViewHolder {
	final ChenYuActivity activity;

	public ChenYuViewHolder(ChenYuActivity a) {
		super();
		activity = a;
	}
	TextView nameText, pinyinText;
}
