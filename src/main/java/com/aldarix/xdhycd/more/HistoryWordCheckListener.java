/*
 * Checkbox listener that HistoryWordAdapter creates for one row position. Each change writes the
 * new checked state into HistoryWord's checkedMap under that position, so the selection is kept in
 * the map and not in the recycled view.
 */
package com.aldarix.xdhycd.more;

import android.widget.CompoundButton;

/**
 * 历史记录项勾选状态监听器
 */
final class HistoryWordCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HistoryWordAdapter adapter;
	private final int position;

	HistoryWordCheckListener(HistoryWordAdapter historyWordAdapter, int pos) {
		adapter = historyWordAdapter;
		position = pos;
	}

	public final void onCheckedChanged(CompoundButton bt, boolean isCheck) {
		if (isCheck) {
			adapter.owner.checkedMap.put(Integer.valueOf(position), Boolean.valueOf(true));
		} else {
			adapter.owner.checkedMap.put(Integer.valueOf(position),
					Boolean.valueOf(false));
		}
	}
}
