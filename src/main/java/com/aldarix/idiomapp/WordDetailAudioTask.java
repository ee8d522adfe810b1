/*
 * Runnable that URL-encodes the detail screen's title as UTF-8 and passes it to
 * AppHelper.playAudio. Any exception is printed and swallowed.
 */
package com.aldarix.idiomapp;

import java.net.URLEncoder;

import com.aldarix.util.AppHelper;

final class WordDetailAudioTask implements Runnable {
	
	private final WordDetail wordDetail;
	
	WordDetailAudioTask(WordDetail wordDetail){
		this.wordDetail=wordDetail;
	}

	@Override
	public final void run() {
		try {
			AppHelper.playAudio(this.wordDetail,URLEncoder.encode(this.wordDetail.title,"utf-8"));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
