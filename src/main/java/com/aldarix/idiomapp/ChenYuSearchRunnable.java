/*
 * Searches with the trimmed input text and stores the list in pendingResults. It then sends the
 * activity's handler 999 when the list has entries, or 88 when the list is null or empty.
 */
package com.aldarix.idiomapp;

final class ChenYuSearchRunnable implements Runnable {
	final ChenYuActivity activity;

	ChenYuSearchRunnable(ChenYuActivity a) {
		super();
		activity = a;
	}

	@Override
	public final void run() {
		try {
			String key = activity.searchInput.getText().toString();
			activity.pendingResults = activity.getSearchData(key.trim());
			if (activity.pendingResults != null
					&& activity.pendingResults.size() > 0) {
				activity.handler.sendEmptyMessage(999);
			} else {
				activity.handler.sendEmptyMessage(88);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
