/*
 * Opens WordDetail for the tapped OlderWord row, passing its word, explanation and id with flag 2,
 * and records the word in history before starting.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.xdhycd.more.WordStore;

final class OlderWordItemClickListener implements AdapterView.OnItemClickListener {
	final OlderWord word;
	OlderWordItemClickListener(OlderWord word) {
		this.word = word;
	}
	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,int index,
			long position) {
		Intent intent = new Intent();
		intent.setClass(word, WordDetail.class);
		// The list position indexes wordList directly, so the adapter bound to the list view must
		// be built over this same wordList.
		intent.putExtra("title", word.wordList.get(index).getWord());
		intent.putExtra("content", word.wordList.get(index).getExplain());
		intent.putExtra("pid", word.wordList.get(index).getId());
		intent.putExtra("flag", 2);
		WordStore.addHistory(word, word.wordList.get(index).getWord(),
				WordStore.POLICE_TAGFR, word.wordList.get(index).getId());
		word.startActivity(intent);
	}
}
