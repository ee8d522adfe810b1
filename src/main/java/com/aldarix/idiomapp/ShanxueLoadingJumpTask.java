/*
 * Runnable that leaves the loading screen by calling gotoRealActivity on it.
 */
package com.aldarix.idiomapp;

final class ShanxueLoadingJumpTask implements Runnable {
	
	private final ShanxueLoading shanxueLoading;
	
	ShanxueLoadingJumpTask(ShanxueLoading shanxueLoading){
		this.shanxueLoading=shanxueLoading;
	}

	public final void run() {
		this.shanxueLoading.gotoRealActivity();
	}
}
