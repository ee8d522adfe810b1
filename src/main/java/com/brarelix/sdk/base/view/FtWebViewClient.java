/*
 * Web view client for an FtWebView wrapper that mostly logs WebView events at verbose level. Page
 * start and finish are forwarded to the wrapper's progressListener when one is set, and link
 * navigation in the wrapped WebView is handed to WebUrlHandler. Form resubmission, redirect loops
 * and HTTP auth challenges are all declined rather than shown to the user.
 */
package com.brarelix.sdk.base.view;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarelix.sdk.base.image.WebUrlHandler;
import com.brarelix.sdk.base.log.SdkLog;

final class FtWebViewClient extends WebViewClient {

	/**
	 * Wrapper whose progressListener and inner webView field are read on each callback without a
	 * null check, so it must be non-null.
	 */
	private FtWebView webView;

	FtWebViewClient(FtWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		SdkLog.verbose(FtWebView.TAG, "doUpdateVisitedHistory:" + url);
	}

	@Override
	public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
		SdkLog.verbose(FtWebView.TAG, "onFormResubmission");
		// Sending the dontResend message tells WebView not to repost the form data.
		dontResend.sendToTarget();
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		SdkLog.verbose(FtWebView.TAG, Thread.currentThread().getName() + " onLoadResource:" + url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		SdkLog.verbose(FtWebView.TAG, "onPageFinished url:" + url);
		if (webView.progressListener != null) {
			webView.progressListener.pageFinished(view, url);
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		SdkLog.verbose(FtWebView.TAG, "onPageStarted url:" + url);
		if (webView.progressListener != null) {
			webView.progressListener.pageStarted(view, url);
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		SdkLog.verbose(FtWebView.TAG, "onReceivedError:" + description + ";failingUrl:" + failingUrl);
	}

	@Override
	public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		SdkLog.verbose(FtWebView.TAG, "onReceivedHttpAuthRequest:host:" + host + ";realm:" + realm);
		// Cancelling the handler fails the request without asking for credentials.
		handler.cancel();
	}

	@Override
	public final void onScaleChanged(WebView view, float oldScale, float newScale) {
		SdkLog.verbose(FtWebView.TAG, "onScaleChanged");
	}

	@Override
	public final void onTooManyRedirects(WebView view, Message dontResend, Message resend) {
		SdkLog.verbose(FtWebView.TAG, "onTooManyRedirects");
		// Sending dontResend stops the load instead of following more redirects.
		dontResend.sendToTarget();
	}

	@Override
	public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		SdkLog.verbose(FtWebView.TAG, "onUnhandledKeyEvent");
	}

	@Override
	public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		SdkLog.verbose(FtWebView.TAG, "shouldOverrideKeyEvent");
		return false;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		SdkLog.verbose(FtWebView.TAG, "shouldOverrideUrlLoading url:" + url);
		// Only the wrapper's own WebView is routed; for any other view, returning false lets
		// WebView load the URL itself, while true from WebUrlHandler stops WebView from
		// navigating.
		if (view == webView.webView) {
			return WebUrlHandler.handleUrl(webView, url);
		} else {
			return false;
		}
	}

}
