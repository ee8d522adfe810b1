/*
 * Stores recognized speech in currentKeyword. When the dialog ends without error, a non-empty
 * keyword that is not a lone full stop goes into the search box and getData runs.
 */
package com.aldarix.idiomapp;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;

final class VoiceRecognizerListener implements RecognizerDialogListener {
	final MainNotifer notifier;

	VoiceRecognizerListener(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void onEnd(SpeechError error) {
		if (error == null && notifier.currentKeyword != null
				&& notifier.currentKeyword.length() > 0
				&& (!notifier.currentKeyword.equals("。"))) {
			notifier.searchInput.setText(notifier.currentKeyword);
			notifier.getData();
		}
	}

	@Override
	public final void onResults(ArrayList<RecognizerResult> results,
			boolean isLast) {
		// Only the first result's text is read, and a lone full stop leaves the earlier keyword
		// unchanged.
		String text = results.get(0).text;
		if (!text.equals("。")) {
			notifier.currentKeyword = text;
		}
	}
}
