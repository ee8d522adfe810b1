/*
 * Click listener that opens the AppConnect offers screen, using the AwayTask activity both to get
 * the AppConnect instance and as the context it launches from.
 */
package com.aldarix.xdhycd.more;

import android.view.View;

import com.waps.AppConnect;

/**
 * 跳转任务栏广告点击监听器
 */
final class AwayTaskOffersListener implements View.OnClickListener {

	final AwayTask owner;

	AwayTaskOffersListener(AwayTask awayTask) {
		owner = awayTask;
	}

	public final void onClick(View v) {
		AppConnect.getInstance(owner).showOffers(owner);
	}
}
