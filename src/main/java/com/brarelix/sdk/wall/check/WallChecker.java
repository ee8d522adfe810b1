/*
 * Checks that the host app is set up before the wall is shown. isSetupValid tests, in this order,
 * the ftnotification layout, FtActivity and FtService registration, and the INTERNET and
 * ACCESS_NETWORK_STATE permissions. It logs only the first missing item. isPublisherIdSet rejects
 * a null or empty id.
 */
package com.brarelix.sdk.wall.check;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.base.sys.FtActivity;
import com.brarelix.sdk.base.sys.FtService;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.wall.WallConfig;

public class WallChecker {
	private static final String TAG = WallChecker.class.getSimpleName();

	public static final boolean isPublisherIdSet() {
		boolean flag = false;
		if (TextUtils.isEmpty(WallConfig.publisherId)) {
			SdkLog.debug(TAG, "publisherid error,can not be empty");
		} else {
			flag = true;
		}
		return flag;
	}

	public static final boolean isSetupValid(Context ctx) {
		boolean flag = false;
		// A null context returns false without logging anything.
		if (ctx != null) {
			// getIdentifier returns 0 when the package has no layout with this name.
			if (ctx.getResources().getIdentifier("ftnotification", "layout",
							AppInfo.getPackageName(ctx)) == 0) {
				SdkLog.debug(TAG, "miss layout file ftnotification");
			} else if (!FtActivity.isFtActivityReg(ctx)) {
				SdkLog.debug(TAG, "miss activity registered FtActivity");
			} else if (!FtService.isFtServiceReg(ctx)) {
				SdkLog.debug(TAG, "miss service registered FtService");
			} else if (!StringUtils.isPermissonGranted(ctx,
							Manifest.permission.INTERNET)) {
				SdkLog.debug(TAG, "miss permission registered INTERNET");
			} else if (!StringUtils.isPermissonGranted(ctx,
							Manifest.permission.ACCESS_NETWORK_STATE)) {
				SdkLog
								.debug(TAG,
												"miss permission registered ACCESS_NETWORK_STATE");
			} else {
				flag = true;
			}
		}
		return flag;
	}

}
