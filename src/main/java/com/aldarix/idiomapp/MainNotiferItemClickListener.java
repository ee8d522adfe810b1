/*
 * Shows the loading layout, records the tapped entry in history, then opens the detail screen with
 * the entry's id as the ID extra.
 */
package com.aldarix.idiomapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MainNotiferItemClickListener implements AdapterView.OnItemClickListener {
	final MainNotifer notifier;

	MainNotiferItemClickListener(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		notifier.loadingLayout.setVisibility(View.VISIBLE);
		Intent intent = new Intent();
		intent.setClass(notifier, MainNotiferDetail.class);
		intent.putExtra("ID", notifier.entries.get(position).getId());
		// Set before insertData runs, so any code that reads selectedIndex, such as
		// AddHistoryRunnable, sees the tapped row.
		notifier.selectedIndex = position;
		// 添加历史查询记录
		notifier.insertData();
		notifier.startActivity(intent);
	}
}
