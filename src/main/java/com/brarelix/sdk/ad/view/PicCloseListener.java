package com.brarelix.sdk.ad.view;

import android.view.View;

/**
 * Close button of a picture ad: dismisses the ad (the view tells its listener).
 */
final class PicCloseListener implements View.OnClickListener {
    private FullScreenAdView view;

    PicCloseListener(FullScreenAdView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.dismiss();
    }
}
