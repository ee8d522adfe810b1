package com.brarelix.sdk.ad.view;

import android.content.Context;

/**
 * The banner ad view that the host places in its layout and hands to the ad engine.
 */
public class FtadBannerView extends FtadView {

    public FtadBannerView(Context context) {
        super(context);
    }
}
