/*
 * Click handler that empties the XianDaiHanyu search box. The list and the keyword field are not
 * changed here.
 */
package com.aldarix.idiomapp;

import android.view.View;

final class XianDaiHanyuClearListener implements View.OnClickListener {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuClearListener(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}
	
	public final void onClick(View v) {
		this.xianDaiHanyu.searchEdit.setText("");
	}
}
