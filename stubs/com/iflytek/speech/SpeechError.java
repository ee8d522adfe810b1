/*
 * Stand-in for iFlytek's speech SDK SpeechError (no registry serves it): not the real SDK.
 * Why a recognition session ended without a result.
 */
package com.iflytek.speech;

public class SpeechError extends Exception {

	public SpeechError(String message) {
		super(message);
	}
}
