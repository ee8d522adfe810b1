/*
 * Click handler that opens the ShanxueLoading screen from the notifier activity through an
 * explicit intent with no extras.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

final class LoadingNavListener implements View.OnClickListener {
	final MainNotifer notifier;

	LoadingNavListener(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(notifier, ShanxueLoading.class);
		notifier.startActivity(intent);
	}
}
