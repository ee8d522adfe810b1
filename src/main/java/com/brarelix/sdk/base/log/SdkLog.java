/*
 * Forwards the SDK's messages to the tool Log at four levels. Each method checks AppInfo's debug
 * flag first and returns without logging when it is off.
 */
package com.brarelix.sdk.base.log;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.tool.log.Log;

/**
 * The SDK's own log: written only in debug mode (AppInfo.setDebugMode). The parts are joined.
 */
public final class SdkLog {

    /**
     * The parts array is built by the caller even when nothing is written; joining them is left to
     * Log.
     */
    public static final void warning(String tag, Object... parts) {
        if (AppInfo.isDebugMode()) {
            Log.w(tag, parts);
        }
    }

    public static final void info(String tag, Object... parts) {
        if (AppInfo.isDebugMode()) {
            Log.i(tag, parts);
        }
    }

    public static final void debug(String tag, Object... parts) {
        if (AppInfo.isDebugMode()) {
            Log.d(tag, parts);
        }
    }

    public static final void verbose(String tag, Object... parts) {
        if (AppInfo.isDebugMode()) {
            Log.v(tag, parts);
        }
    }
}
