/*
 * List adapter that shows each entry of OlderWord's wordList as one row with its word text and the
 * secondary line hidden. getCount and getView read wordList on every call. Rows are recycled
 * through an OlderWordViewHolder kept in each row's tag.
 */
package com.aldarix.idiomapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class OlderWordAdapter extends BaseAdapter {
	
	private final OlderWord olderWord;
	
	OlderWordAdapter(OlderWord olderWord){
		this.olderWord=olderWord;
	}

	public final int getCount() {
		return this.olderWord.wordList.size();
	}
	
	/**
	 * Returns the boxed position, not the list entry, so callers must index wordList themselves.
	 */
	public final Object getItem(int position) {
		return position;
	}
	
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		OlderWordViewHolder holder;
		// A null convertView means no recycled row is on offer, so a new row is inflated and its
		// holder is stored as the tag. A recycled row already carries that holder.
		if(convertView==null) {
			convertView=LayoutInflater.from(this.olderWord).inflate(R.layout.list_row,null);
			holder=new OlderWordViewHolder(this.olderWord);
			holder.wordText=(TextView)convertView.findViewById(R.id.word_text);
			holder.subText=(TextView)convertView.findViewById(R.id.sub_text);
			convertView.setTag(holder);
		} else {
			holder=(OlderWordViewHolder)convertView.getTag();
		}
		
		holder.wordText.setText(this.olderWord.wordList.get(position).getWord());
		// The secondary line is hidden on every bind, recycled rows included.
		holder.subText.setVisibility(View.GONE);
		
		return convertView;
	}
}
