/*
 * Binds each dictionary entry's hanzi text into a recycled list row whose secondary line is
 * hidden. getCount and getView read XianDaiHanyu's wordList on each call. The rows therefore
 * always reflect the list the handler last assigned, and a new adapter is built for each search.
 */
package com.aldarix.idiomapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter over XianDaiHanyu's wordList, which the handler replaces after each search.
 */
final class XianDaiHanyuAdapter extends BaseAdapter {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuAdapter(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}

	public final int getCount() {
		return this.xianDaiHanyu.wordList.size();
	}
	
	/**
	 * Returns the position, not the entry. Callers index wordList themselves.
	 */
	public final Object getItem(int position) {
		return position;
	}
	
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		XianDaiHanyuViewHolder holder;
		// A row is inflated and given a holder only when no recycled view is offered. A recycled
		// view already carries its XianDaiHanyuViewHolder as the tag.
		if(convertView==null) {
			convertView=LayoutInflater.from(this.xianDaiHanyu).inflate(R.layout.list_row,null);
			holder=new XianDaiHanyuViewHolder(this.xianDaiHanyu);
			holder.wordText=(TextView)convertView.findViewById(R.id.word_text);
			holder.subText=(TextView)convertView.findViewById(R.id.sub_text);
			convertView.setTag(holder);
		} else {
			holder=(XianDaiHanyuViewHolder)convertView.getTag();
		}
		
		holder.wordText.setText(this.xianDaiHanyu.wordList.get(position).getHanzi());
		// The secondary line is hidden on each bind, so a recycled row never keeps a visible
		// subtext.
		holder.subText.setVisibility(View.GONE);
		
		return convertView;
	}
}
