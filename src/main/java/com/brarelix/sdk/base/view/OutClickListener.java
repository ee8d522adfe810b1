/*
 * Takes the web view's original URL, the one first requested before redirects, and hands it in a
 * new task to whatever app handles ACTION_VIEW.
 */
package com.brarelix.sdk.base.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * Toolbar out button. Opens the page shown in the browser in an outside app.
 */
final class OutClickListener implements View.OnClickListener {
    private FtBrowser browser;

    OutClickListener(FtBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        String url = browser.webView.getOriginalUrl();
        // A null or empty URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // The catch covers the case where no app handles the URL, so the click just logs.
                v.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
