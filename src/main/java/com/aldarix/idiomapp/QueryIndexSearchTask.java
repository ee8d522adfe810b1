package com.aldarix.idiomapp;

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
		// query is set before the lookup. The adapter highlights this prefix, so it must match the
		// words in tipList.
		this.queryIndex.query=hintKey;
		this.queryIndex.tipList=this.queryIndex.getWordData(this.queryIndex.query);
		// Null and empty results both send 0. Only 1 carries data to apply.
		if(this.queryIndex.tipList==null||this.queryIndex.tipList.size()<=0) {
			this.queryIndex.handler.sendEmptyMessage(0);
		} else {
			this.queryIndex.handler.sendEmptyMessage(1);
		}
	}
}
