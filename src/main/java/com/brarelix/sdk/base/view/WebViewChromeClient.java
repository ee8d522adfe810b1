/*
 * Chrome client for FtWebView that logs each callback and answers most of them quietly: JavaScript
 * alerts are confirmed without showing anything, storage quota requests get no increase, and
 * progress and title events go to the listeners held by the wrapper. It also puts a page's
 * fullscreen custom view, such as a video, onto the decor view and takes it off again, sharing the
 * customView and customViewCallback fields with FtWebView.releaseCustomView.
 */
package com.brarelix.sdk.base.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.brarelix.sdk.base.log.SdkLog;

final class WebViewChromeClient extends WebChromeClient {
	/**
	 * The wrapper, not the platform WebView; the inner view is webView.webView.
	 */
	private FtWebView webView;
	
	WebViewChromeClient(FtWebView wv) {
		webView = wv;
	}
	
	@Override
	public final Bitmap getDefaultVideoPoster() {
		SdkLog.verbose(FtWebView.TAG,"getDefaultVideoPoster");
		// Uses the platform play icon as the poster for videos that have none; the cast assumes
		// that drawable is a BitmapDrawable.
		return ((BitmapDrawable)webView.getResources().getDrawable(android.R.drawable.ic_media_play)).getBitmap();
	}

	@Override
	public final View getVideoLoadingProgressView() {
		SdkLog.verbose(FtWebView.TAG,"getVideoLoadingProgressView");
		return new ProgressBar(webView.getContext());
	}

	@Override
	public final void getVisitedHistory(ValueCallback<String[]> callback) {
		SdkLog.verbose(FtWebView.TAG,"getVisitedHistory");
	}

	@Override
	public final void onCloseWindow(WebView window) {
		SdkLog.verbose(FtWebView.TAG,"onCloseWindow");
	}

	@Override
	public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
		SdkLog.verbose(FtWebView.TAG,"onConsoleMessage:"+message+" "+lineNumber+" "+sourceID);
	}

	@Override
	public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		// Logs whether the request came from the wrapped WebView, then keeps the base behaviour,
		// which creates no new window.
		SdkLog.verbose(FtWebView.TAG,"onCreateWindow:"+dialog+" "+userGesture+" "+(view == webView.webView));
		return super.onCreateWindow(view, dialog, userGesture, resultMsg);
	}

	@Override
	public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		SdkLog.verbose(FtWebView.TAG,"onExceededDatabaseQuota:"+url);
		// Answering with the current quota grants no extra database space.
		quotaUpdater.updateQuota(currentQuota);
	}

	@Override
	public final void onGeolocationPermissionsHidePrompt() {
		SdkLog.verbose(FtWebView.TAG,"onGeolocationPermissionsHidePrompt");
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		SdkLog.verbose(FtWebView.TAG,"onGeolocationPermissionsShowPrompt:"+origin);
	}

	@Override
	public final void onHideCustomView() {
		SdkLog.verbose(FtWebView.TAG,"onHideCustomView");
		// Runs only while a custom view is shown; removal errors are caught so the fields are
		// still cleared and the callback still fires.
		if(webView.getDecorView()!=null && webView.customView!=null){
			try {
				webView.getDecorView().removeView(webView.customView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			webView.customView = null;
			if(webView.customViewCallback != null){
				webView.customViewCallback.onCustomViewHidden();
			}
			webView.customViewCallback = null;
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		SdkLog.verbose(FtWebView.TAG,"onJsAlert:"+url+";message:"+message);
		// Confirming the result and returning true marks the alert handled, so no dialog appears
		// and the page's script continues.
		result.confirm();
		return true;
	}

	@Override
	public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		SdkLog.verbose(FtWebView.TAG,"onJsBeforeUnload:"+url+"message:"+message);
		// Returning false here, and in onJsConfirm and onJsPrompt, leaves these dialogs to the
		// WebView's default handling.
		return false;
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		SdkLog.verbose(FtWebView.TAG,"onJsConfirm:"+url+";message:"+message);
		return false;
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		SdkLog.verbose(FtWebView.TAG,"onJsPrompt:"+url+";message:"+message+";defaultValue:"+defaultValue);
		return false;
	}

	@Override
	public final boolean onJsTimeout() {
		SdkLog.verbose(FtWebView.TAG,"onJsTimeout");
		return true;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		SdkLog.verbose(FtWebView.TAG,"onProgressChanged:"+newProgress);
		// When the wrapper sits in an FtBrowser, this listener is that browser, which relays the
		// value further.
		if(webView.progressListener!=null){
			webView.progressListener.progressChanged(view, newProgress);
		}
	}

	@Override
	public final void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		SdkLog.verbose(FtWebView.TAG,"onReachedMaxAppCacheSize");
		// A quota of 0 grants no app cache space.
		quotaUpdater.updateQuota(0);
	}

	@Override
	public final void onReceivedIcon(WebView view, Bitmap icon) {
		SdkLog.verbose(FtWebView.TAG,"onReceivedIcon");
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		SdkLog.verbose(FtWebView.TAG,"onReceivedTitle:"+title);
		// The title itself is not passed on; the listener only receives an onDismiss call.
		if(webView.titleListener!=null){
			webView.titleListener.onDismiss();
		}
	}

	@Override
	public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		SdkLog.verbose(FtWebView.TAG,"onReceivedTouchIconUrl:"+url+" "+precomposed);
	}

	@Override
	public final void onRequestFocus(WebView view) {
		SdkLog.verbose(FtWebView.TAG,"onRequestFocus");
	}

	@Override
	public final void onShowCustomView(View view, CustomViewCallback callback) {
		SdkLog.verbose(FtWebView.TAG,"onShowCustomView");
		// A null view is ignored and its callback is not called.
		if(view!=null){
				view.setBackgroundColor(Color.TRANSPARENT);
				if(webView.getDecorView()==null){
					// With no decor view there is nowhere to show the view, so the page is told at
					// once that it was hidden.
					callback.onCustomViewHidden();
				} else {
					// Any earlier custom view is taken down and its callback notified before the
					// new one is stored, so only one is shown at a time.
					webView.releaseCustomView();
					webView.customViewCallback = callback;
					webView.customView = view;
					webView.customView.setBackgroundColor(Color.WHITE);
					// Added full size at the top left of the decor view, drawn over the window's
					// content.
					webView.addViewToDecorView(webView.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP|Gravity.LEFT));
					view.setVisibility(View.VISIBLE);
				}
		}
	}
}
