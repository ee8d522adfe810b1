/*
 * Runnable that fills HistoryWord.items from the history store. It then posts 999 to the owner's
 * handler when there are entries, or 88 when there are none. An exception only prints its stack
 * trace and sends no message.
 */
package com.aldarix.xdhycd.more;

final class HistoryWordLoadTask implements Runnable {

	final HistoryWord owner;

	HistoryWordLoadTask(HistoryWord historyWord) {
		owner = historyWord;
	}

	public final void run() {
		try {
			owner.items = WordStore.getDataAndSprilt(
					owner, WordStore.POLICE_HISTORY);
			if (owner.items != null && owner.items.size() > 0) {
				owner.handler.sendEmptyMessage(999);
			} else {
				owner.handler.sendEmptyMessage(88);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
