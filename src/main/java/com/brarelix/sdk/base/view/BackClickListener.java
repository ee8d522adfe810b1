/*
 * Toolbar back button handler that moves the browser's web view one page back in its history.
 */
package com.brarelix.sdk.base.view;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private FtBrowser browser;

    BackClickListener(FtBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        browser.webView.goBack();
    }
}
