package com.adsmogo.adapters.api;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.model.obj.WeiQian;

/**
 * A tap on the ad opens its clickUrl in the browser and fires the click beacon. An ad without a
 * clickUrl leaves the tap to the WebView.
 */
class AdTouchListener implements View.OnTouchListener {
	private final WeiQianAPIAdapter adapter;

	AdTouchListener(WeiQianAPIAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		WeiQian ad = adapter.weiQianAd;
		if (ad == null || ad.getClickUrl() == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickUrl()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			v.getContext().startActivity(intent);
			AdRequestTask.fire(ad.getBeaconsClickUrl());
		}
		return true;
	}
}
