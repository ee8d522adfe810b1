/*
 * Holds process-wide app identity and display values in static fields, each filled lazily on first
 * read from manifest meta-data, the package manager, SdkConfig preferences or screen metrics, and
 * then reused. Setters overwrite the cached value, and the string setters ignore empty input. The
 * user id and phone number are read from and written to preferences under fixed keys, and a flag
 * records whether savePhoneNumber has run.
 */
package com.brarelix.sdk.base.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brarelix.sdk.base.cache.SdkConfig;
import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.tool.device.DeviceInfo;

public class AppInfo {
    
    private static final String TAG = AppInfo.class.getSimpleName();
    
    /**
     * The system property brarelix.baseurl points the SDK at another ad server.
     */
    public static final String getBaseUrl() {
        // The default applies when the property is unset. The property is read on every call, not
        // cached.
        return System.getProperty("brarelix.baseurl", "http://ads.example/ftad/");
    }
    
    /**
     * The identity fields below start null and are filled on first read.
     */
    private static String userId;
    private static String phoneNumber;
    private static String packageName;
    private static String channelId;
    private static String appKey;
    
    public static String sessionId;
    private static String versionName;
    private static String versionCode;
    
    private static boolean canLocation = false;
    private static boolean debugMode = false;
    
    private static int bannerHeight;
    private static int screenMinSize;

    /**
     * Read once from the manifest meta-data key BRARELIX_CHANNEL_ID, where an int value becomes
     * its decimal text. Any exception, including missing meta-data, is swallowed, and a null
     * result is cached as empty text, so later calls never retry.
     */
    public static final String getChannelId(Context context) {
        if (channelId == null) {
            if (context != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo = packageManager
                                .getApplicationInfo(context.getPackageName(),
                                        PackageManager.GET_META_DATA);
                        if (null != applicationInfo) {
                            try {
                                channelId = applicationInfo.metaData
                                        .getInt("BRARELIX_CHANNEL_ID") + "";
                            } catch (ClassCastException e) {
                                channelId = applicationInfo.metaData
                                        .getString("BRARELIX_CHANNEL_ID");
                            }
                            // Bundle.getInt yields 0 for a string value, so a String entry or an
                            // empty result is read again as a string.
                            if ((channelId == null)
                                    || (channelId.length() <= 0)
                                    || applicationInfo.metaData.get("BRARELIX_CHANNEL_ID") instanceof String) {
                                channelId = applicationInfo.metaData
                                        .getString("BRARELIX_CHANNEL_ID");
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (channelId == null) {
                channelId = "";
            }
        }
        return channelId;
    }

    /**
     * Empty input is ignored, so a set id cannot be cleared.
     */
    public static final void setChannelId(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            AppInfo.channelId = channelId;
        }
    }

    public static final String getAppKey() {
        return appKey;
    }

    public static final void setAppKey(String appKey) {
        if (!TextUtils.isEmpty(appKey)) {
            AppInfo.appKey = appKey;
        }
    }

    public static final boolean canLocation() {
        return canLocation;
    }

    public static final void setCanLocation(boolean canLocation) {
        AppInfo.canLocation = canLocation;
    }

    /**
     * A missing stored id is cached as empty text, so preferences are not read again in this
     * process until saveUserId sets one.
     */
    public static final String getUserId(Context context) {
        if (userId == null) {
            if(context != null) {
                // read user id from cache
                userId = SdkConfig.getString(context, "ftaduserid", null);
                SdkLog.warning(TAG, "get ftad user id ", userId);
            }

            // if read failed.
            if (userId == null) {
                userId = "";
            }
        }
        return userId;
    }

    /**
     * Only the first id sticks: once getUserId returns non-empty, later calls do nothing. The
     * in-memory id is set even when context is null, but nothing is persisted then.
     */
    public static final void saveUserId(Context context, String userId) {
        if (TextUtils.isEmpty(getUserId(context))) {
            AppInfo.userId = userId;
            
            if(context == null) {
                return;
            }
            
            // save user id to cache
            if (SdkConfig.saveString(context, "ftaduserid", userId)) {
                SdkLog.warning(TAG, "save ftad user id success ", userId);
            } else {
                SdkLog.warning(TAG, "save ftad user id failed ", userId);
            }
        }
    }
    
    /**
     * The stored number comes first, then the device's number. If both give nothing, the field
     * stays null or empty and the lookup repeats on the next call.
     */
    public static final String getPhoneNumber(Context context) {
        if (phoneNumber == null) {
            if(context != null) {
                // read phone number from cache
                phoneNumber = SdkConfig.getString(context, "phonenumber", null);
                SdkLog.warning(TAG, "get phone number ", phoneNumber);
            }

            // if read failed.
            if(TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = DeviceInfo.getPhoneNumber(context);
            }
        }
        return phoneNumber;
    }

    /**
     * Set by savePhoneNumber and cleared by resetPhoneSaved.
     */
    private static boolean phoneSaved = false;
    public static boolean isPhoneNotSaved() {
        return !phoneSaved;
    }
    
    public static final void resetPhoneSaved() {
        AppInfo.phoneSaved = false;
    }
    
    /**
     * The flag is set even when the number is empty or context is null, so isPhoneNotSaved turns
     * false after any call.
     */
    public static final void savePhoneNumber(Context context, String phoneNumber) {
        if(!TextUtils.isEmpty(phoneNumber)) {
            if(context == null) {
                return;
            }
            
            // save phone number to cache
            if(SdkConfig.saveString(context, "phonenumber", phoneNumber)) {
                SdkLog.warning(TAG, "save phone number success ", phoneNumber);
            } else {
                SdkLog.warning(TAG, "save phone number failed ", phoneNumber);
            }
        }
        
        phoneSaved = true;
    }

    public static final String getPackageName(Context context) {
        if (packageName == null) {
            if (context != null) {
                packageName = context.getPackageName();
            } else {
                packageName = "";
            }
        }
        return packageName;
    }

    /**
     * Three twentieths of the smaller screen side; for example, 1080 gives 162. It is computed
     * once, but recomputed while it is still 0.
     */
    public static final int getBannerHeight(Context context) {
        if (bannerHeight == 0) {
            bannerHeight = getScreenMinSize(context) * 3 / 20;
        }
        return bannerHeight;
    }
    
    /**
     * A zero result is not cached, so a failed metric read is retried on the next call.
     */
    public static final int getScreenMinSize(Context context) {
        if(screenMinSize == 0) {
            int width = DeviceInfo.getScreenWidth(context);
            int height = DeviceInfo.getScreenHeight(context);
            
            screenMinSize = Math.min(width, height);
        }
        return screenMinSize;
    }

    /**
     * A failed package lookup leaves the field null and returns null, so later calls try again; a
     * null context caches empty text instead.
     */
    public static final String getVersionName(Context context) {
        if (versionName == null) {
            if (context != null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } else {
                versionName = "";
            }
        }
        return versionName;
    }

    /**
     * Same caching as getVersionName, with the int code turned into text.
     */
    public static final String getVersionCode(Context context) {
        if (versionCode == null) {
            if (context != null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode + "";
                }
            } else {
                versionCode = "";
            }
        }
        return versionCode;
    }
    
    public static final boolean isTestMode() {
        return false;
    }
    
    private static int notificationIcon = android.R.drawable.ic_menu_manage;
    /**
     * Returns false without storing when context is null or the drawable is null.
     */
    public static final boolean setNotificationIcon(Context context, int iconRes) {
        if(context == null) {
            return false;
        }
        
        Drawable icon = context.getResources().getDrawable(iconRes);
        if(icon == null) {
            return false;
        }
        
        notificationIcon = iconRes;
        return true;
    }
    
    /**
     * A drawable named ftnotificationicon in the host app takes precedence over the icon set here.
     * context must not be null.
     */
    public static final int getNotificationIcon(Context context) {
        int res = context.getResources().getIdentifier("ftnotificationicon", "drawable", context.getPackageName());
        if(res == 0) {
            res = notificationIcon;
        }
        return res;
    }
    
    public static final void setDebugMode(boolean debug) {
        debugMode = debug;
    }
    public static final boolean isDebugMode() {
        return debugMode;
    }
}
