/*
 * Wraps android.util.Log at five levels. Each level turns its varargs into one message string
 * through message before handing it to the platform logger.
 */
package com.brarelix.sdk.tool.log;

import com.brarelix.sdk.tool.StringUtils;

/**
 * The SDK's logger: the parts are joined into one message for android.util.Log. A Throwable part
 * is written with its stack trace.
 */
public final class Log {

    public static final void v(String tag, Object... parts) {
        android.util.Log.v(tag, message(parts));
    }

    public static final void d(String tag, Object... parts) {
        android.util.Log.d(tag, message(parts));
    }

    public static final void i(String tag, Object... parts) {
        android.util.Log.i(tag, message(parts));
    }

    public static final void w(String tag, Object... parts) {
        android.util.Log.w(tag, message(parts));
    }

    public static final void e(String tag, Object... parts) {
        android.util.Log.e(tag, message(parts));
    }

    private static String message(Object... parts) {
        // A null array, as from an explicit null argument, skips the conversion and goes straight
        // to StringUtils.string.
        if (parts != null) {
            for (int i = 0; i < parts.length; i++) {
                // Throwable entries are replaced inside the parts array itself, so an array passed
                // in directly comes back holding stack trace strings.
                if (parts[i] instanceof Throwable) {
                    parts[i] = android.util.Log.getStackTraceString((Throwable) parts[i]);
                }
            }
        }
        return StringUtils.string(parts);
    }
}
