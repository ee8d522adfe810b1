/*
 * Dialog button handler that finishes the ShanxueLoading activity. It ignores which button was
 * pressed.
 */
package com.aldarix.idiomapp;

import android.content.DialogInterface;

final class ShanxueLoadingExitListener implements DialogInterface.OnClickListener {
	
	private final ShanxueLoading shanxueLoading;

	ShanxueLoadingExitListener(ShanxueLoading shanxueLoading){
		this.shanxueLoading=shanxueLoading;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		this.shanxueLoading.finish();
	}
}
