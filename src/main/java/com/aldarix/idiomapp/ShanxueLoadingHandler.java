/*
 * Handles the loading screen's outcome messages. 999 schedules the activity's runnable to run
 * after 1888 ms, and 88 shows the error.
 */
package com.aldarix.idiomapp;

import android.os.Handler;
import android.os.Message;

final class ShanxueLoadingHandler extends Handler {
	
	private final ShanxueLoading shanxueLoading;
	
	ShanxueLoadingHandler(ShanxueLoading shanxueLoading){
		this.shanxueLoading=shanxueLoading;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		// The init task sends 999 only after isDatabaseReady has held.
		case 999:
			this.shanxueLoading.handler.postDelayed(this.shanxueLoading.runnable,1888L);
			break;
		case 88:
			this.shanxueLoading.showError();
			break;
		default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
