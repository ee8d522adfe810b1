/*
 * Receives page start, finish and progress events from a WebView.
 */
package com.brarelix.sdk.base.view;

import android.webkit.WebView;

public interface PageListener {

	public void pageStarted(WebView view, String url);

	public void pageFinished(WebView view, String url);

	public void progressChanged(WebView view, int progress);

}
