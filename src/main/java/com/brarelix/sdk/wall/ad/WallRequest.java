/*
 * Builds the URL and query string for an app wall request. buildRequest appends tracking to the
 * base URL plus "appadwallreq". buildParams puts the fixed version, publisher id and SDK version
 * ahead of the inherited request params.
 */
package com.brarelix.sdk.wall.ad;

import android.content.Context;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.base.request.AdRequestParams;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.wall.FtWall;
import com.brarelix.sdk.wall.WallConfig;

public class WallRequest extends AdRequestParams {
	private static final String TAG = WallRequest.class.getSimpleName();

	public static String buildRequest() {
		String url = appendTracking(StringUtils.string(AppInfo.getBaseUrl(),
						"appadwallreq")).toString();
		SdkLog.warning(TAG, url);
		return url;
	}

	public static final StringBuffer buildParams(Context ctx) {
		StringBuffer sb = new StringBuffer();
		// With publisher "p1" this starts "version=1.0&publisherid=p1&sdkversion=1.2.1", then the
		// buildRequestParams output. A null publisher id is appended as the text "null".
		sb.append("version=")
						.append("1.0")
						.append("&publisherid=")
						.append(WallConfig.publisherId)
						.append("&sdkversion=")
						.append(FtWall.getFtWallSdkVersion())
						.append(buildRequestParams(ctx));
		return sb;
	}

	@Override
	public final StringBuffer buildPositionParams(Context ctx) {
		StringBuffer sb = new StringBuffer();
		// The wall params come first and the parent's position params follow them.
		sb.append(buildParams(ctx));

		// append the common request params
		sb.append(super.buildPositionParams(ctx));

		SdkLog.warning(TAG, sb.toString());
		return sb;
	}

}
