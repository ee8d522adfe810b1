/*
 * Each save opens its own editor on the private preferences file and commits one value, returning
 * commit's success flag. Each get reads the same file and falls back to defValue when the key is
 * absent. The context must not be null.
 */
package com.brarelix.sdk.tool.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value of the SharedPreferences file spName.
 */
public final class PreferenceHelper {

    public static final boolean saveSprString(Context context, String spName, String key, String value) {
        // commit writes to storage before returning, so false means the value was not persisted.
        return edit(context, spName).putString(key, value).commit();
    }

    public static final boolean saveSprInt(Context context, String spName, String key, int value) {
        return edit(context, spName).putInt(key, value).commit();
    }

    public static final boolean saveSprLong(Context context, String spName, String key, long value) {
        return edit(context, spName).putLong(key, value).commit();
    }

    public static final String getSprString(Context context, String spName, String key, String defValue) {
        return prefs(context, spName).getString(key, defValue);
    }

    public static final int getSprInt(Context context, String spName, String key, int defValue) {
        // A key stored with another type makes the platform throw ClassCastException instead of
        // returning defValue.
        return prefs(context, spName).getInt(key, defValue);
    }

    public static final long getSprLong(Context context, String spName, String key, long defValue) {
        return prefs(context, spName).getLong(key, defValue);
    }

    private static SharedPreferences prefs(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit(Context context, String spName) {
        return prefs(context, spName).edit();
    }
}
