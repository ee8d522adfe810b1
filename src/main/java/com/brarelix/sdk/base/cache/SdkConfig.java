/*
 * Thin wrapper over PreferenceHelper that keeps strings, ints and longs in one preferences store
 * named by spName, so every SDK key shares one namespace. AppInfo uses it for the user id and
 * phone number.
 */
package com.brarelix.sdk.base.cache;

import android.content.Context;

import com.brarelix.sdk.tool.prefs.PreferenceHelper;

public final class SdkConfig {
    
    /**
     * Values saved under this name become unreachable if the name changes, because every read and
     * write here uses it.
     */
    private static String spName = "FractalSdkConfig";
    
    public static final boolean saveString(Context context, String key, String value) {
        return PreferenceHelper.saveSprString(context, spName, key, value);
    }
    public static final boolean saveInt(Context context, String key, int value) {
        return PreferenceHelper.saveSprInt(context, spName, key, value);
    }
    public static final boolean saveLong(Context context, String key, long value) {
        return PreferenceHelper.saveSprLong(context, spName, key, value);
    }
    public static final String getString(Context context, String key, String defValue) {
        return PreferenceHelper.getSprString(context, spName, key, defValue);
    }
    public static final int getInt(Context context, String key, int defValue) {
        return PreferenceHelper.getSprInt(context, spName, key, defValue);
    }
    public static final long getLong(Context context, String key, long defValue) {
        return PreferenceHelper.getSprLong(context, spName, key, defValue);
    }
}
