package com.adsmogo.adapters.api;

import android.webkit.WebChromeClient;

/** The ad's WebView keeps the default handling of alerts, windows and progress. */
class AdWebChromeClient extends WebChromeClient {
}
