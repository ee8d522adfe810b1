/*
 * Handles taps on history rows. In editing mode a tap flips the row's checkbox and records the new
 * state in checkedMap. Otherwise the row's source tag decides which detail screen opens and which
 * extras it receives.
 */
package com.aldarix.xdhycd.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.aldarix.idiomapp.ChenYuDetail;
import com.aldarix.idiomapp.QueryResult;
import com.aldarix.idiomapp.R;

/**
 * 历史记录项点击监听器
 */
final class HistoryWordItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryWord owner;

	HistoryWordItemClickListener(HistoryWord historyWord) {
		owner = historyWord;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (owner.isEditing) {
			// The checkbox in the tapped row is toggled directly. Its change listener, set by the
			// adapter, also writes checkedMap, so the puts below store the same value again.
			CheckBox box = (CheckBox) view
					.findViewById(R.id.checkcontrol);
			if (box.isChecked()) {
				box.setChecked(false);
				owner.checkedMap.put(Integer.valueOf(position), Boolean.valueOf(false));
			} else {
				box.setChecked(true);
				owner.checkedMap.put(Integer.valueOf(position), Boolean.valueOf(true));
			}
		} else {
			// The source tag, id and word come from the entry that WordStore.getDataAndSprilt
			// parsed out of the stored value.
			String whichGetDetail = owner.items.get(position)
					.getSource();
			Intent intent = new Intent();
			// hycd and ghycd both open NewWordDetail and pass the tag on as "whichget". cycd opens
			// ChenYuDetail, egcd QueryResult. A tag with no branch leaves the intent without a target.
			if (whichGetDetail.equals(WordStore.POLICE_TAGSD)) {
				intent.setClass(owner, NewWordDetail.class);
				intent.putExtra("PID", owner.items.get(position)
						.getId());
				intent.putExtra("whichget", WordStore.POLICE_TAGSD);
			} else if (whichGetDetail.equals(WordStore.POLICE_TAGFR)) {
				intent.setClass(owner, NewWordDetail.class);
				intent.putExtra("PID", owner.items.get(position)
						.getId());
				intent.putExtra("whichget", WordStore.POLICE_TAGFR);
			} else if (whichGetDetail.equals(WordStore.POLICE_TAGFT)) {
				intent.setClass(owner, QueryResult.class);
				intent.putExtra("data", owner.items.get(position).getFontZi());
				intent.putExtra("position", owner.items.get(position)
						.getId());
			} else if (whichGetDetail.equals(WordStore.POLICE_TAGTD)) {
				intent.setClass(owner, ChenYuDetail.class);
				intent.putExtra("PID", owner.items.get(position)
						.getId());
			}
			owner.startActivity(intent);
		}
	}
}
