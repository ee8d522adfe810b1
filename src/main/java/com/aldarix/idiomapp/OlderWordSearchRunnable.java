/*
 * Runs guHanyu on the saved query and reports through the handler: 0 for a non-empty result, 1 for
 * null, empty or any exception.
 */
package com.aldarix.idiomapp;

final class OlderWordSearchRunnable implements Runnable {
	final OlderWord word;

	OlderWordSearchRunnable(OlderWord word) {
		this.word = word;
	}

	@Override
	public final void run() {
		try {
			word.resultList = word.guHanyu(word.query);
			if (word.resultList != null && word.resultList.size() > 0) {
				word.handler.sendEmptyMessage(0);
			} else {
				word.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			word.handler.sendEmptyMessage(1);
		}
	}
}
