/*
 * Plays audio for the detail's current word, passing the word URL-encoded as UTF-8 to AppHelper;
 * failures are printed, not rethrown.
 */
package com.aldarix.idiomapp;

import java.net.URLEncoder;

import com.aldarix.util.AppHelper;

final class ChenYuDetailAudioTask implements Runnable {
	final ChenYuDetail detail;

	ChenYuDetailAudioTask(ChenYuDetail d) {
		super();
		detail = d;
	}

	@Override
	public final void run() {
		try {
			AppHelper.playAudio(detail,
					URLEncoder.encode(detail.wordEntity.getCiYu(), "utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
