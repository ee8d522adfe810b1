package com.aldarix.idiomapp;

import android.util.Pair;

import com.aldarix.model.EnglishWord;

import java.util.List;

/**
 * Looks up tips for the current box text and reports the outcome to the handler.
 */
final class QueryIndexSearchTask implements Runnable {
	
	private final QueryIndex queryIndex;
	
	QueryIndexSearchTask(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}

	public final void run() {
		String hintKey;
		hintKey=this.queryIndex.searchInput.getText().toString().toLowerCase();
		// The prefix goes to the handler with the words it found, so the adapter always highlights
		// the prefix of the words it shows, however fast the user types.
		List<EnglishWord> tips=this.queryIndex.getWordData(hintKey);
		// Null and empty results both send 0. Only 1 carries data to apply.
		if(tips==null||tips.size()<=0) {
			this.queryIndex.handler.sendEmptyMessage(0);
		} else {
			this.queryIndex.handler.obtainMessage(1, Pair.create(hintKey, tips)).sendToTarget();
		}
	}
}
