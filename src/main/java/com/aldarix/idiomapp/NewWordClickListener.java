/*
 * Click handler for MoreActivity that opens the NewWord screen through an explicit intent with no
 * extras attached.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;

import com.aldarix.xdhycd.more.NewWord;

final class NewWordClickListener implements View.OnClickListener {
	final MoreActivity activity;
	NewWordClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, NewWord.class);
		activity.startActivity(intent);
	}
}
