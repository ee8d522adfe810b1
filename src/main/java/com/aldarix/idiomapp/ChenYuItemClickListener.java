/*
 * Opens the detail screen for a tapped search result and passes the result's id as the PID extra.
 * Before the screen starts, it records the word in history under WordStore.POLICE_TAGTD.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.xdhycd.more.WordStore;

final class ChenYuItemClickListener implements
	AdapterView.OnItemClickListener {
	final ChenYuActivity activity;

	ChenYuItemClickListener(ChenYuActivity a) {
		super();
		activity = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, ChenYuDetail.class);
		// The position indexes activity.results directly, which matches the adapter's row order.
		intent.putExtra("PID", activity.results.get(position).getId());
		// 添加历史记录
		WordStore.addHistory(activity, activity.results.get(position)
				.getCiYu(), WordStore.POLICE_TAGTD, activity.results
				.get(position).getId());
		activity.startActivity(intent);
	}
}
