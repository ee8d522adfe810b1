/*
 * Stand-in for iFlytek's speech SDK RecognizerDialog (no registry serves it): not the real SDK,
 * and no speech engine is rebuilt. What the user "says" is text queued beforehand with
 * queueSpeech (a test or an example fills it). Each show() takes the next queued text, reports it
 * on the main thread as one final result, then ends the session and closes; with nothing queued
 * the session ends with an error and no result.
 */
package com.iflytek.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RecognizerDialog extends Dialog {

	private static final ConcurrentLinkedQueue<String> SPEECH = new ConcurrentLinkedQueue<String>();

	private RecognizerDialogListener listener;

	public RecognizerDialog(Context ctx, String initParams) {
		super(ctx);
		setTitle("请说话");
	}

	/** Queues text to be heard by the next session. */
	public static void queueSpeech(String text) {
		SPEECH.add(text);
	}

	/** Engine, parameters and grammar select how real speech is recognised; queued text needs none. */
	public void setEngine(String engine, String params, String grammar) {
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		final String heard = SPEECH.poll();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					if (heard != null) {
						ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
						results.add(new RecognizerResult(heard));
						listener.onResults(results, true);
						listener.onEnd(null);
					} else {
						listener.onEnd(new SpeechError("没有听到声音"));
					}
				}
				dismiss();
			}
		});
	}
}
