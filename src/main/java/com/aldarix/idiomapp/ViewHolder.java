package com.aldarix.idiomapp;

import android.widget.TextView;

/**
 * Caches a row's text views so recycled rows skip findViewById.
 */
final class ViewHolder {
	TextView explainView;
	TextView hanziView;
	final MainNotifer notifier;

	ViewHolder(MainNotifer mainNotifer) {
		notifier = mainNotifer;
	}
}
