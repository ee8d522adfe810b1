package com.brarelix.sdk.ad;

import com.brarelix.sdk.ad.data.AdError;

/**
 * Hears what happens to the SDK's ads; adIdentify names the ad view (a banner's identify, or the
 * full-screen ad's id).
 */
public interface AdListener {
    public void onAdClosed(String adIdentify);

    public void onAdFullScreenClose(String adIdentify);

    public void onAdFullScreenShow(String adIdentify);

    public void onClick(String adIdentify);

    public void onReceiveAdFailad(String adIdentify, AdError reason);

    public void onReceiveAdSuccess(String adIdentify);

    public void onShowAdFailed(String adIdentify, AdError reason);

    public void onShowAdSuccess(String adIdentify);
}
