/*
 * Hides the soft keyboard and opens a speech recognizer dialog on the notifier, using the sms
 * engine and sending results to the notifier's shared recognizerListener.
 */
package com.aldarix.idiomapp;

import android.view.View;

import com.iflytek.ui.RecognizerDialog;
import com.aldarix.util.AppHelper;

final class VoiceButtonListener implements View.OnClickListener {
	final MainNotifer notifier;

	VoiceButtonListener(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void onClick(View v) {
		AppHelper.showOrHideSoftInput(notifier, false);
		RecognizerDialog recognizerDialog = new RecognizerDialog(notifier,
				"appid=YOUR_APP_ID");
		recognizerDialog.setEngine("sms", null, null);
		recognizerDialog.setListener(notifier.recognizerListener);
		recognizerDialog.show();
	}
}
