package com.brarelix.sdk.ad.data;

import android.graphics.Bitmap;

/**
 * One banner or full-screen ad: content type "4" is a picture (its bitmap already loaded), "5" an
 * HTML page at htmlUrl; targetUrl is the ad's tracking URL.
 */
public class AdContent {
    private final String contentType;
    private final String targetUrl;
    private final Bitmap bitmap;
    private final String htmlUrl;

    public AdContent(String contentType, String targetUrl, Bitmap bitmap, String htmlUrl) {
        this.contentType = contentType;
        this.targetUrl = targetUrl;
        this.bitmap = bitmap;
        this.htmlUrl = htmlUrl;
    }

    /**
     * A picture ad needs its bitmap and an HTML ad its page URL; null is not valid.
     */
    public static final boolean isValid(AdContent ad) {
        if (ad == null) {
            return false;
        }
        if ("4".equals(ad.contentType)) {
            return ad.bitmap != null && !ad.bitmap.isRecycled();
        }
        return "5".equals(ad.contentType) && ad.htmlUrl != null;
    }

    public final String getContentType() {
        return contentType;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final String getHtmlUrl() {
        return htmlUrl;
    }
}
