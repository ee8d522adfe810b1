package com.brarelix.sdk.ad.view;

import android.view.View;
import android.webkit.WebView;

/**
 * Close button of an HTML ad: stops its page and dismisses the ad (the view tells its listener).
 */
final class WebCloseListener implements View.OnClickListener {
    private FullScreenAdView view;

    WebCloseListener(FullScreenAdView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof WebView) {
                ((WebView) view.getChildAt(i)).stopLoading();
            }
        }
        view.dismiss();
    }
}
