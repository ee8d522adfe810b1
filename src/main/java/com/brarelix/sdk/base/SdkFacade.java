/*
 * Static entry point that forwards settings to AppInfo and location updates to LocationInfo, and
 * reports a fixed base SDK version string. It also creates FtWebView and FtBrowser instances that
 * have already started loading the given URL when returned.
 */
package com.brarelix.sdk.base;

import android.content.Context;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.view.FtBrowser;
import com.brarelix.sdk.base.view.FtWebView;
import com.brarelix.sdk.tool.device.LocationInfo;

public final class SdkFacade {
    
    public static final boolean isLocation() {
        return AppInfo.canLocation();
    }
    
    public static final void setCanLocation(boolean value) {
        AppInfo.setCanLocation(value);
    }
    
    /**
     * AppInfo ignores empty ids, so this cannot clear a channel id that was already set or read
     * from the manifest.
     */
    public static final void setChannelId(String id) {
        AppInfo.setChannelId(id);
    }
    
    public static final void setAppKey(String key) {
        AppInfo.setAppKey(key);
    }
    
    public static final String getAppKey() {
        return AppInfo.getAppKey();
    }
    
    public static final String getFtBaseSdkVersion() {
        return "1.2.0";
    }
    
    public static final String getChannelId(Context context) {
        return AppInfo.getChannelId(context);
    }
    
    /**
     * The caller still has to attach the returned view to a layout for it to appear.
     */
    public static final FtWebView createFtWebView(Context context, String url) {
        FtWebView webview = new FtWebView(context);
        webview.loadUrl(url);
        return webview;
    }
    
    public static final FtBrowser createFtBrowser(Context context, String url) {
        FtBrowser browser = new FtBrowser(context);
        browser.loadUrl(url);
        return browser;
    }
    
    /**
     * Coordinates are passed through unchanged; whether they are used depends on the flag set by
     * setCanLocation.
     */
    public static final void updateLoactionInfo(double latitude, double longitude) {
        LocationInfo.updateLocationInfo(latitude, longitude);
    }
}
