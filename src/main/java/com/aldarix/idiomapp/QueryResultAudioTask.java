/*
 * Runnable that URL-encodes the current word as UTF-8 and hands it to AppHelper.playAudio. For
 * example, "ice cream" becomes "ice+cream".
 */
package com.aldarix.idiomapp;

import java.net.URLEncoder;

import com.aldarix.util.AppHelper;

final class QueryResultAudioTask implements Runnable {
	
	private final QueryResult queryResult;
	
	QueryResultAudioTask(QueryResult queryResult){
		this.queryResult=queryResult;
	}

	public final void run() {
		try {
			AppHelper.playAudio(this.queryResult,URLEncoder.encode(this.queryResult.word,"utf-8"));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
