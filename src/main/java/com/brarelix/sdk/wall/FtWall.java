package com.brarelix.sdk.wall;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.sys.FtActivity;
import com.brarelix.sdk.wall.check.WallChecker;
import com.brarelix.sdk.wall2.WallViewFactory;

public final class FtWall {

	/**
	 * set publisher id
	 * 
	 * @param id
	 *            publisher id
	 */
	public static final void setPublisherId(String id) {
		// Null or empty ids are ignored, so an earlier valid id stays in place.
		if (!TextUtils.isEmpty(id)) {
			WallConfig.publisherId = id;
		}
	}

	/**
	 * set notification icon
	 * 
	 * @param ctx
	 *            application context
	 * @param id
	 *            icon resource id
	 */
	public static final void setNotificationIconId(Context ctx, int id) {
		AppInfo.setNotificationIcon(ctx, id);
	}

	/**
	 * set notification sound on or off
	 * 
	 * @param flag
	 *            whether the notification sound is on
	 */
	public static final void setNotificationSoundOn(boolean flag) {
		AppInfo.setDebugMode(flag);
	}

	/**
	 * display app wall
	 * 
	 * @param ctx
	 *            context
	 * @param type
	 *            request type,like offer wall/myapp wall/exchange wall
	 */
	public static final void showAppWall(Context ctx, int type) {
		// The wall opens only when both the manifest setup and the publisher id pass. Otherwise
		// nothing happens, and the reason goes only to the debug log.
		if (WallChecker.isSetupValid(ctx) && WallChecker.isPublisherIdSet()) {
			Bundle data = new Bundle();
			// The type travels under the key "walltype"; the REQUEST_ constants below are the
			// intended values.
			data.putInt("walltype", type);
			FtActivity.sendIntentToFtActivity(ctx, data, WallViewFactory.class, 0);
		}
	}

	/**
	 * @return sdk version
	 */
	public static final String getFtWallSdkVersion() {
		// Also sent as sdkversion in every wall request.
		return "1.2.1";
	}

	/**
	 * types of wall request
	 */
	public static final int REQUEST_OFFER_WALL = 10;
	public static final int REQUEST_MYAPP_WALL = 11;
	public static final int REQUEST_MUTUAL_PROMOTION_APP = 12;

}
