/*
 * Stand-in for iFlytek's speech SDK RecognizerDialogListener (no registry serves it): not the
 * real SDK. RecognizerDialog reports through it on the main thread: results first, then the end.
 */
package com.iflytek.ui;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

public interface RecognizerDialogListener {

	void onResults(ArrayList<RecognizerResult> results, boolean isLast);

	/** error is null when the session ended normally. */
	void onEnd(SpeechError error);
}
