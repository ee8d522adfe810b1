/*
 * Hex-encodes the trimmed last keyword, searches with it and stores the list in pendingEntries. It
 * then posts 999 to the handler when the list has entries, and 88 otherwise.
 */
package com.aldarix.idiomapp;

import com.aldarix.util.HexCodec;

final class MainNotiferSearchRunnable implements Runnable {
	final MainNotifer notifier;

	MainNotiferSearchRunnable(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void run() {
		try {
			notifier.pendingEntries = notifier.getSearchData(HexCodec
					.encode(notifier.lastKeyword.trim()));
			if (notifier.pendingEntries != null
					&& notifier.pendingEntries.size() > 0) {
				notifier.handler.sendEmptyMessage(999);
			} else {
				notifier.handler.sendEmptyMessage(88);
			}
		} catch (Exception e) {
			// An exception also posts 88, so a failed search is reported as no results.
			e.printStackTrace();
			// 搜索无结果
			notifier.handler.sendEmptyMessage(88);
		}
	}
}
