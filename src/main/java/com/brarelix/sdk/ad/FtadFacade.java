package com.brarelix.sdk.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.brarelix.sdk.ad.data.AdError;
import com.brarelix.sdk.ad.e.FtadManager;
import com.brarelix.sdk.ad.view.FullScreenAdView;

/**
 * The ad part's facade: the publisher id, the status listeners of banner views, and the
 * full-screen start ad.
 */
public final class FtadFacade {

    public static final void setNeedFullScreenStartView(boolean need) {
        AdState.fullScreenAdEnabled = need;
    }

    /**
     * Asks the ad engine for a full-screen ad, then shows the queued one over the activity. When
     * full-screen ads are off or none is queued, the listener hears onReceiveAdFailad.
     */
    public static final void showFullScreenStartView(String adPlace, Activity activity, String adId, AdListener listener) {
        FtadManager.fetchFullScreenAd();
        if (!AdState.fullScreenAdEnabled || !FullScreenAdView.showAd(adPlace, activity, adId, listener)) {
            if (listener != null) {
                listener.onReceiveAdFailad(adId, AdError.no_ad_error);
            }
        }
    }

    public static final void setPublisherId(String id) {
        if (!TextUtils.isEmpty(id)) {
            AdState.publisherId = id;
        }
    }

    public static final void addFtadStatusListener(AdListener listener) {
        if (listener != null && !AdState.listeners.contains(listener)) {
            AdState.listeners.add(listener);
        }
    }
}
