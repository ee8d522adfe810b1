/*
 * Main-thread handler for AwayTask. Messages 666 and 777 both copy the owner's infoText into
 * infoView; any other code only reaches the superclass.
 */
package com.aldarix.xdhycd.more;

import android.os.Handler;
import android.os.Message;

final class AwayTaskHandler extends Handler {

	final AwayTask owner;

	AwayTaskHandler(AwayTask awayTask) {
		owner = awayTask;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 666:
			owner.infoView.setText(owner.infoText);
			break;
		case 777:
			owner.infoView.setText(owner.infoText);
			break;
		}
		super.handleMessage(msg);
	}
}
