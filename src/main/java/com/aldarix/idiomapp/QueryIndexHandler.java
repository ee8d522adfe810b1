package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the looper it was created on and applies search results to QueryIndex's list.
 */
final class QueryIndexHandler extends Handler {
	
	private final QueryIndex queryIndex;
	
	QueryIndexHandler(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			// The finished tipList becomes wordList and is released. Message 0 (no results) leaves
			// the previous list on screen.
			this.queryIndex.wordList=this.queryIndex.tipList;
			this.queryIndex.tipList=null;
			this.queryIndex.imageView.setVisibility(View.GONE);
			// A fresh adapter forces the list to redraw from the new wordList.
			this.queryIndex.adapter=new QueryIndexAdapter(this.queryIndex);
			this.queryIndex.listView.setAdapter(this.queryIndex.adapter);
			this.queryIndex.listView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
