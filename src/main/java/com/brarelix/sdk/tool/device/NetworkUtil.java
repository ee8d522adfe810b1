/*
 * Reads the active network from the ConnectivityManager. getNetInfo refreshes the cached type name
 * that getNetType returns without querying, while isNetworkAvailable checks the connection without
 * touching that cache.
 */
package com.brarelix.sdk.tool.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /**
     * Stays empty until getNetInfo first runs, and is reset to empty whenever it finds no active
     * network.
     */
    private static String netType = "";

    /**
     * The active network's type name in lower case ("wifi", "mobile"), or "" offline; the last
     * answer is kept for requests.
     */
    public static final String getNetInfo(Context context) {
        NetworkInfo info = active(context);
        netType = info == null || info.getTypeName() == null ? "" : info.getTypeName().toLowerCase();
        return netType;
    }

    public static final String getNetType() {
        return netType;
    }

    public static final boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /**
     * A null context or a missing service counts as offline.
     */
    private static NetworkInfo active(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
