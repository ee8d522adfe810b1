/*
 * Stand-in for iFlytek's speech SDK RecognizerResult (no registry serves it): not the real SDK.
 * One piece of recognised text.
 */
package com.iflytek.speech;

public class RecognizerResult {

	public String text;

	public RecognizerResult(String text) {
		this.text = text;
	}
}
