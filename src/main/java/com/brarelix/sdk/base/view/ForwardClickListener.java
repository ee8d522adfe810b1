/*
 * Toolbar forward button handler that moves the browser's web view one page forward in its
 * history.
 */
package com.brarelix.sdk.base.view;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    private FtBrowser browser;

    ForwardClickListener(FtBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        browser.webView.goForward();
    }
}
