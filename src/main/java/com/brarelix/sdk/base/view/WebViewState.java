package com.brarelix.sdk.base.view;

/**
 * What an FtWebView is shown as: a page of the browser, or a banner.
 */
public enum WebViewState {
    browser, banner
}
