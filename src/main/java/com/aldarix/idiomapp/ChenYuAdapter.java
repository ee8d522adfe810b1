/*
 * Feeds a list view from the owning activity's results list, reading it on every call so the count
 * and rows follow whatever the list holds at redraw time.
 */
package com.aldarix.idiomapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class ChenYuAdapter extends BaseAdapter {
	final ChenYuActivity activity;

	ChenYuAdapter(ChenYuActivity a) {
		super();
		activity = a;
	}
	
	@Override
	public final int getCount() {
		return activity.results.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the result object, so callers must index
		// activity.results themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChenYuViewHolder holder;
		// Inflates the row and caches its two text views in a holder tag only for new rows;
		// recycled rows reuse that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.result_item, null);
			holder = new ChenYuViewHolder(activity);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.history_word);
			holder.pinyinText = (TextView) convertView
					.findViewById(R.id.history_pinyin);
			convertView.setTag(holder);
		} else {
			holder = (ChenYuViewHolder) convertView.getTag();
		}
		holder.nameText.setText(activity.results.get(position).getCiYu());
		holder.pinyinText.setText(activity.results.get(position).getFaYin());
		return convertView;
	}
}
