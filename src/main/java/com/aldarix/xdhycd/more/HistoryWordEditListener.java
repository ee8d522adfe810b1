/*
 * Switches HistoryWord between browsing and editing. Leaving edit mode calls the owner's
 * dataOperate before the edit icon comes back; entering edit mode shows the delete icon. Both
 * branches notify the adapter, so every row swaps its arrow and its checkbox.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

import com.aldarix.idiomapp.R;

/**
 * 历史记录编辑按钮监听器
 */
final class HistoryWordEditListener implements View.OnClickListener {

	final HistoryWord owner;

	HistoryWordEditListener(HistoryWord historyWord) {
		owner = historyWord;
	}

	public final void onClick(View v) {
		if (owner.isEditing) {
			owner.isEditing = false;
			owner.dataOperate();
			owner.editButton
					.setBackgroundResource(R.drawable.editor_bg);
			owner.adapter.notifyDataSetChanged();
		} else {
			owner.isEditing = true;
			owner.editButton.setBackgroundResource(R.drawable.delete_bg_1);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
