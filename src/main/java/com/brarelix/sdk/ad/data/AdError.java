package com.brarelix.sdk.ad.data;

/**
 * Why an ad was not received or not shown.
 */
public enum AdError {
    no_ad_error, ad_content_error
}
