/*
 * Main-thread handler fed by HistoryWordLoadTask. Message 88 shows a toast saying there are no
 * records, and 999 calls the owner's doWork once items are loaded.
 */
package com.aldarix.xdhycd.more;

import android.os.Handler;
import android.os.Message;

import com.aldarix.widget.NewDataToast;

final class HistoryWordHandler extends Handler {

	final HistoryWord owner;

	HistoryWordHandler(HistoryWord historyWord) {
		owner = historyWord;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 88:
			NewDataToast.makeText(owner, "暂时没有生词数据记录！",
					true).show();
			break;
		case 999:
			owner.doWork();
			break;
		}
		super.handleMessage(msg);
	}
}
