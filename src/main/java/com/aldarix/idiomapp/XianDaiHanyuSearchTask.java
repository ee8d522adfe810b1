/*
 * Runnable that searches with the trimmed keyword after HexCodec.encode and stores the hits in
 * results. It then signals the handler with 0 when there are hits, and with 1 when there are none
 * or on any exception.
 */
package com.aldarix.idiomapp;

import com.aldarix.util.HexCodec;

final class XianDaiHanyuSearchTask implements Runnable {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuSearchTask(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}
	
	public final void run() {
		try {
			// results is written on this thread and read by the handler on message 0, so it is set
			// before either message is sent.
			this.xianDaiHanyu.results=this.xianDaiHanyu.getSearchData(HexCodec.encode(this.xianDaiHanyu.keyword.trim()));
			if(this.xianDaiHanyu.results==null||this.xianDaiHanyu.results.size()<=0) {
				this.xianDaiHanyu.handler.sendEmptyMessage(1);
			} else {
				this.xianDaiHanyu.handler.sendEmptyMessage(0);
			}
		} catch(Exception e) {
			e.printStackTrace();
			this.xianDaiHanyu.handler.sendEmptyMessage(1);
		}
	}
}
