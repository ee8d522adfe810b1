package com.brarelix.sdk.base.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.device.LocationInfo;
import com.brarelix.sdk.tool.device.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The parameters every ad request carries: the app, the user and the device.
 */
public class AdRequestParams {

    /**
     * "&name=value..." with the app, user and device parameters, values URL-encoded. The phone
     * number goes once until the SDK is initialised again.
     */
    public static StringBuffer buildRequestParams(Context ctx) {
        StringBuffer sb = new StringBuffer();
        append(sb, "userid", AppInfo.getUserId(ctx));
        append(sb, "pkgname", AppInfo.getPackageName(ctx));
        append(sb, "channelid", AppInfo.getChannelId(ctx));
        append(sb, "appkey", AppInfo.getAppKey());
        append(sb, "appversion", AppInfo.getVersionName(ctx));
        append(sb, "appversioncode", AppInfo.getVersionCode(ctx));
        if (AppInfo.isPhoneNotSaved()) {
            String phone = AppInfo.getPhoneNumber(ctx);
            append(sb, "phone", phone);
            AppInfo.savePhoneNumber(ctx, phone);
        }
        append(sb, "net", NetworkUtil.getNetType());
        append(sb, "os", "android");
        append(sb, "osversion", Build.VERSION.RELEASE);
        append(sb, "model", Build.MODEL);
        if (ctx != null) {
            append(sb, "screenwidth", String.valueOf(DeviceInfo.getScreenWidth(ctx)));
            append(sb, "screenheight", String.valueOf(DeviceInfo.getScreenHeight(ctx)));
        }
        return sb;
    }

    /**
     * The request URL with the session id that the server gave (AdResponse keeps it).
     */
    public static StringBuffer appendTracking(String url) {
        StringBuffer sb = new StringBuffer(url);
        if (!TextUtils.isEmpty(AppInfo.sessionId)) {
            sb.append(url.indexOf('?') < 0 ? '?' : '&').append("sessionid=").append(encode(AppInfo.sessionId));
        }
        return sb;
    }

    /**
     * "&lat=..&lon=.." when the host allows location and one is known, else "".
     */
    public StringBuffer buildPositionParams(Context ctx) {
        StringBuffer sb = new StringBuffer();
        if (AppInfo.canLocation() && LocationInfo.isKnown()) {
            append(sb, "lat", String.valueOf(LocationInfo.getLatitude()));
            append(sb, "lon", String.valueOf(LocationInfo.getLongitude()));
        }
        return sb;
    }

    private static void append(StringBuffer sb, String name, String value) {
        sb.append('&').append(name).append('=').append(encode(value));
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
