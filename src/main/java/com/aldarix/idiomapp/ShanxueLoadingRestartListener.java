/*
 * Dialog button handler that calls restartPack on the loading activity. It ignores which button
 * was pressed.
 */
package com.aldarix.idiomapp;

import android.content.DialogInterface;

final class ShanxueLoadingRestartListener implements DialogInterface.OnClickListener {
	
	private final ShanxueLoading shanxueLoading;
	
	ShanxueLoadingRestartListener(ShanxueLoading shanxueLoading){
		this.shanxueLoading=shanxueLoading;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.shanxueLoading.restartPack();
	}
}
