/*
 * Drives NetWord's loading view from WebView page events: the container shows while a page loads
 * and hides once it finishes or fails, and the WebView itself is made visible at that point.
 */
package com.aldarix.idiomapp;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldarix.widget.NewDataToast;

final class NetWordWebViewClient extends WebViewClient {
	final NetWord word;

	NetWordWebViewClient(NetWord word) {
		this.word = word;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		word.container.setVisibility(View.INVISIBLE);
		word.webView.setVisibility(View.VISIBLE);
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		word.container.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		word.container.setVisibility(View.INVISIBLE);
		word.webView.setVisibility(View.VISIBLE);
		NewDataToast.makeText(word, "获取数据失败请确认网络连接是否正常！", true)
	    .show();
		// After a load error the bundled 404 page loads in its place; that load fires
		// onPageStarted and onPageFinished again, showing and then hiding the container.
		word.webView.loadUrl("file:///android_asset/404.html");
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		 // Keeps every followed link inside this WebView; true, as it is loaded here already.
		 view.loadUrl(url);
		return true;
	}
}
