/*
 * Records the notifier's selected entry in the word history, using its hanzi and id under
 * WordStore.POLICE_TAGSD; any exception is printed and swallowed.
 */
package com.aldarix.idiomapp;

import com.aldarix.xdhycd.more.WordStore;

final class AddHistoryRunnable implements Runnable {
	final MainNotifer notifier;

	AddHistoryRunnable(MainNotifer n) {
		super();
		notifier = n;
	}

	@Override
	public final void run() {
		try {
			WordStore.addHistory(
					notifier,
					notifier.entries.get(notifier.selectedIndex).getHanzi(),
					WordStore.POLICE_TAGSD,
					notifier.entries.get(notifier.selectedIndex).getId());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
