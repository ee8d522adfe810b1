package com.brarelix.sdk.base.view;

/**
 * Hears an FtWebView's state changes.
 */
public interface StateListener {
    public void onStateChanged(WebViewState state);
}
