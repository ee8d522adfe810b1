package com.adsmogo.adapters.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports the ad to the host once its page has loaded, and fires the view beacon then. Pages can
 * finish more than once, so only the first one counts.
 */
class AdWebViewClient extends WebViewClient {
	private final WeiQianAPIAdapter adapter;
	private boolean reported = false;

	AdWebViewClient(WeiQianAPIAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (reported) {
			return;
		}
		reported = true;
		adapter.notifyAdResult(true, view);
		if (adapter.weiQianAd != null) {
			AdRequestTask.fire(adapter.weiQianAd.getBeaconsViewUrl());
		}
	}
}
