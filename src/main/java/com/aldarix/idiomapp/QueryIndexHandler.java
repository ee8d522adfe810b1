package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;

import com.aldarix.model.EnglishWord;

import java.util.List;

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
			// The prefix and the words it found become query and wordList together. Message 0 (no
			// results) leaves the previous list and its prefix on screen.
			Pair<String, List<EnglishWord>> tips=(Pair<String, List<EnglishWord>>)msg.obj;
			this.queryIndex.query=tips.first;
			this.queryIndex.wordList=tips.second;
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
