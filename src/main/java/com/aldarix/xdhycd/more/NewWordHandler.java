/*
 * Main-thread handler for NewWord. Message 88 shows a toast saying there are no word records, 999
 * calls the owner's doWork, and any other code only reaches the superclass.
 */
package com.aldarix.xdhycd.more;

import android.os.Handler;
import android.os.Message;

import com.aldarix.widget.NewDataToast;

final class NewWordHandler extends Handler {

	final NewWord owner;

	NewWordHandler(NewWord newWord) {
		owner = newWord;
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
