/*
 * Runnable that prepares the database and reports the result to the activity's handler. It sends
 * 999 when isDatabaseReady holds afterwards, and 88 when it does not.
 */
package com.aldarix.idiomapp;

final class ShanxueLoadingInitTask implements Runnable {
	
	private final ShanxueLoading shanxueLoading;
	
	ShanxueLoadingInitTask(ShanxueLoading shanxueLoading){
		this.shanxueLoading=shanxueLoading;
	}
	
	public final void run() {
		try {
			// With shortcutEnabled, the database file is deleted first, so createDataBase rebuilds
			// it from scratch.
			if(this.shanxueLoading.shortcutEnabled) {
				ShanxueLoading.delFolder(this.shanxueLoading.dbPath);
			}
			this.shanxueLoading.createDataBase();
			
			if(ShanxueLoading.isDatabaseReady()) {
				this.shanxueLoading.handler.sendEmptyMessage(999);
			}else {
				this.shanxueLoading.handler.sendEmptyMessage(88);
			}
		} catch(Exception e) {
			e.printStackTrace();
			this.shanxueLoading.handler.sendEmptyMessage(88);
		}
	}
}
