package com.brarelix.sdk.tool.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

public final class DeviceInfo {

    private static String webUa;

    /**
     * The platform web view's user agent, read once and kept; the SDK's requests send it.
     */
    public static final String getSystemWebUa(Context context) {
        if (webUa == null && context != null) {
            try {
                webUa = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                // no web view provider
            }
        }
        return webUa;
    }

    public static final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Pixels per dp.
     */
    public static final float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Null without a context, a phone service or the permission.
     */
    public static final String getPhoneNumber(Context context) {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getLine1Number();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
