/*
 * Holds one grid row's two text views, kept in the row tag by NotiferListAdapter.
 */
package com.aldarix.idiomapp;

import android.widget.TextView;

final class NotiferViewHolder {
	TextView explainView;
	TextView hanziView;
	final MainNotifer notifier;

	NotiferViewHolder(MainNotifer mainNotifer) {
		notifier = mainNotifer;
	}
}
