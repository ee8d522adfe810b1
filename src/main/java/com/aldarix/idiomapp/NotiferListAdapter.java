/*
 * Binds MainNotifer's entries list to grid rows, showing each entry's hanzi and hiding the
 * explanation view. The count is read live from entries on every call.
 */
package com.aldarix.idiomapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class NotiferListAdapter extends BaseAdapter{
	final MainNotifer notifier;
	
	NotiferListAdapter(MainNotifer notifier) {
		this.notifier = notifier;
	}
	@Override
	public final int getCount() {
		return notifier.entries.size();
	}

	@Override
	public final Object getItem(int index) {
		// Returns the position itself rather than the entry, so callers of getItem receive an
		// Integer index.
		return index;
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		NotiferViewHolder viewHolder;
		// A row is inflated only when none is recycled; its holder goes into the tag so reused
		// rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(notifier).inflate(R.layout.item_word_grid, null);
			viewHolder = new NotiferViewHolder(notifier);
			viewHolder.hanziView = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.explainView = (TextView) convertView.findViewById(R.id.tv_pinyin);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NotiferViewHolder) convertView.getTag();
		}
		viewHolder.hanziView.setText(notifier.entries.get(index).getHanzi());
		viewHolder.explainView.setVisibility(View.GONE);
		return convertView;
	}

}
