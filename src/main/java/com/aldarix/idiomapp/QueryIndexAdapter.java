/*
 * List adapter for QueryIndex's word suggestions. Each row shows the typed prefix held in query in
 * red through an HTML font tag, followed by the rest of the word, with the secondary line hidden.
 * Rows are recycled through a QueryIndexViewHolder kept in each row's tag.
 */
package com.aldarix.idiomapp;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class QueryIndexAdapter extends BaseAdapter {
	
	private final QueryIndex queryIndex;
	
	QueryIndexAdapter(QueryIndex queryIndex){
		this.queryIndex=queryIndex;
	}

	public final int getCount() {
		return this.queryIndex.wordList.size();
	}
	
	public final Object getItem(int position) {
		return position;
	}
	
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		QueryIndexViewHolder holder;
		if(convertView==null) {
			convertView=LayoutInflater.from(this.queryIndex).inflate(R.layout.list_row,null);
			holder=new QueryIndexViewHolder(this.queryIndex);
			holder.wordText=(TextView)convertView.findViewById(R.id.word_text);
			holder.subText=(TextView)convertView.findViewById(R.id.sub_text);
			convertView.setTag(holder);
		} else {
			holder=(QueryIndexViewHolder)convertView.getTag();
		}
		
		String temp=this.queryIndex.wordList.get(position).getWord();
		// The row is built from query plus the word minus its first query.length() characters, so
		// each word must begin with the query and be at least as long. For example, query "ab" and
		// word "about" give a red "ab" followed by "out".
		holder.wordText.setText(Html.fromHtml("<font color= 'red' type='bold'>"+this.queryIndex.query+"</font>"+temp.substring(this.queryIndex.query.length(),temp.length())));
		holder.subText.setVisibility(View.GONE);
		
		return convertView;
	}
}
