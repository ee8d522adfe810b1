package com.brarelix.sdk.base.view;

import android.view.View;

/**
 * Toolbar refresh button. Reloads the page shown in the browser's web view.
 */
final class RefreshClickListener implements View.OnClickListener {
    private FtBrowser browser;

    RefreshClickListener(FtBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        browser.webView.reload();
    }
}
