package com.aldarix.xdhycd.more;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.model.HistoryItem;
import com.aldarix.parentview.BaseView;
import com.aldarix.idiomapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史记录: lists the saved look-ups; in edit mode rows are checked, and leaving edit mode deletes
 * the checked ones.
 */
public class HistoryWord extends BaseView {
	List<HistoryItem> items;
	Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	boolean isEditing = false;
	Button editButton;
	HistoryWordAdapter adapter;
	TextView titleView;
	ListView listView;
	Handler handler = new HistoryWordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_word);
		titleView = (TextView) findViewById(R.id.title_info);
		editButton = (Button) findViewById(R.id.btn_edit);
		listView = (ListView) findViewById(R.id.history_list);
		findViewById(R.id.btn_back).setOnClickListener(new HistoryWordCloseListener(this));
		editButton.setOnClickListener(new HistoryWordEditListener(this));
		listView.setOnItemClickListener(new HistoryWordItemClickListener(this));
		// The list gets the adapter once doWork has the items, so edit mode works on an empty list too.
		adapter = new HistoryWordAdapter(this);
		loadData();
	}

	void loadData() {
		titleView.setText("历史记录");
		new Thread(new HistoryWordLoadTask(this)).start();
	}

	/**
	 * Shows the loaded items, none of them checked.
	 */
	public void doWork() {
		checkedMap.clear();
		for (int i = 0; i < items.size(); i++) {
			checkedMap.put(i, false);
		}
		listView.setAdapter(adapter);
	}

	/**
	 * Deletes the checked entries from the store and from the list.
	 */
	public void dataOperate() {
		for (int i = items.size() - 1; i >= 0; i--) {
			if (checkedMap.get(i)) {
				remove(items.remove(i).getFontZi());
			}
		}
		doWork();
	}

	void remove(String font) {
		WordStore.removeHistory(this, font);
	}
}
