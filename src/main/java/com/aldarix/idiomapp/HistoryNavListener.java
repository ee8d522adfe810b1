/*
 * Click handler that opens the HistoryWord screen from the notifier activity through an explicit
 * intent with no extras.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.HistoryWord;

final class HistoryNavListener implements View.OnClickListener {
	final MainNotifer notifier;

	HistoryNavListener(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(notifier, HistoryWord.class);
		notifier.startActivity(intent);
	}
}
