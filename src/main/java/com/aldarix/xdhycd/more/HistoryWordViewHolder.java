/*
 * Holds the four child views of one history row, so HistoryWordAdapter looks them up only when it
 * inflates a new row.
 */
package com.aldarix.xdhycd.more;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class HistoryWordViewHolder {
	final HistoryWord owner;
	CheckBox checkBox;
	TextView wordView;
	TextView dateView;
	ImageView arrowView;

	HistoryWordViewHolder(HistoryWord historyWord) {
		owner = historyWord;
	}
}
