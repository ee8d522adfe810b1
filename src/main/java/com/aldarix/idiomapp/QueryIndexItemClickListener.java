/*
 * Item click handler for the suggestion list. It records the chosen word in history under the
 * POLICE_TAGFT tag. It then opens QueryResult with the word as "data" and its id as "position".
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.xdhycd.more.WordStore;

final class QueryIndexItemClickListener implements AdapterView.OnItemClickListener {
	
	private final QueryIndex queryIndex;
	
	QueryIndexItemClickListener(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes wordList directly, because the adapter's rows map one to one
		// onto wordList.
		WordStore.addHistory(this.queryIndex,this.queryIndex.wordList.get(position).getWord(),WordStore.POLICE_TAGFT,this.queryIndex.wordList.get(position).getId());
		Intent intent=new Intent();
		intent.setClass(this.queryIndex,QueryResult.class);
		intent.putExtra("data",this.queryIndex.wordList.get(position).getWord());
		intent.putExtra("position",this.queryIndex.wordList.get(position).getId());
		this.queryIndex.startActivity(intent);
	}
}
