/*
 * Web client for the HTML ad's WebView in the full-screen ad. It keeps every link navigation
 * inside that same WebView.
 */
package com.brarelix.sdk.ad.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdWebViewClient extends WebViewClient {
    
    private FullScreenAdView owner;
    
    AdWebViewClient(FullScreenAdView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if(view != null) {
            FullScreenAdView adView = this.owner;
        }
    }
    

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading tells the WebView that this code has handled the
        // navigation.
        view.loadUrl(url);
        return true;
    }

}
