/*
 * List adapter that binds HistoryWord's items to history_items rows. Each bind reads the owner's
 * items list, checkedMap and isEditing flag. A row shows the word and its date, and in editing
 * mode a checkbox replaces the arrow. Rows are recycled through a HistoryWordViewHolder kept in
 * the view's tag.
 */
package com.aldarix.xdhycd.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.idiomapp.R;

final class HistoryWordAdapter extends BaseAdapter {

	final HistoryWord owner;

	HistoryWordAdapter(HistoryWord historyWord) {
		owner = historyWord;
	}

	public final int getCount() {
		// A null list counts as empty, so the adapter shows no rows instead of failing.
		return owner.items==null?0:owner.items.size();
	}

	public final Object getItem(int position) {
		// Items are identified only by position; callers read owner.items directly.
		return Integer.valueOf(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		HistoryWordViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(owner).inflate(
					R.layout.history_items, null);
			viewHolder = new HistoryWordViewHolder(owner);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkcontrol);
			viewHolder.wordView = (TextView) convertView
					.findViewById(R.id.font_zi);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.date_zone);
			viewHolder.arrowView = (ImageView) convertView
					.findViewById(R.id.arrow);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (HistoryWordViewHolder) convertView.getTag();
		}

		viewHolder.wordView.setText(owner.items.get(position)
				.getFontZi());
		viewHolder.dateView.setText(owner.items.get(position)
				.getDateTime());
		// A new listener is set on every bind, before the checked state, so a recycled
		// checkbox writes to the position it now shows.
		viewHolder.checkBox
				.setOnCheckedChangeListener(new HistoryWordCheckListener(this,
						position));
		// checkedMap must hold an entry for every position that is shown, because the stored
		// Boolean is unboxed with no null check.
		viewHolder.checkBox.setChecked(owner.checkedMap
				.get(Integer.valueOf(position)).booleanValue());
		if (owner.isEditing) {
			viewHolder.arrowView.setVisibility(View.GONE);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
			viewHolder.arrowView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
