package com.aldarix.idiomapp;

import android.widget.TextView;

/**
 * Holds the two text views of one dictionary row, so a recycled row need not look them up again.
 */
final class XianDaiHanyuViewHolder {
	
	private final XianDaiHanyu xianDaiHanyu;
	
	XianDaiHanyuViewHolder(XianDaiHanyu xianDaiHanyu){
		this.xianDaiHanyu=xianDaiHanyu;
	}
	
	TextView wordText;
	TextView subText;
}
