package com.brarelix.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.brarelix.sdk.base.SdkFacade;
import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.cache.ImageCache;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.device.LocationInfo;
import com.brarelix.sdk.tool.device.NetworkUtil;

public final class BrarelixSdk {

	/**
	 * init sdk config,need provide application context
	 * 
	 * @param ctx
	 *            application context
	 * @param flag
	 *            whether allow sdk to get location
	 */
	public static final void initSdkConfig(Context ctx, boolean flag) {
		// A null context fails fast here, before any of the shared state below is touched.
		if (ctx == null) {
			throw new NullPointerException("context can't be null pointer");
		}
		// Called only for its side effect of setting the default web user agent; the return value
		// is ignored.
		DeviceInfo.getSystemWebUa(ctx);// set default ua
		WebView.enablePlatformNotifications();// enable web notify

		// init app info
		AppInfo.resetPhoneSaved();

		// get network info
		NetworkUtil.getNetInfo(ctx);

		// clear expired cache
		ImageCache.clearExpired();

		// init location info
		SdkFacade.setCanLocation(flag);
		// The flag is stored either way, but location updates are requested only when it is true.
		if (flag) {
			LocationInfo.reguestUpdate(ctx);
		}
	}

	/**
	 * release sdk config, provide application context
	 * 
	 * @param ctx
	 *            application context
	 */
	public static final void releaseSdkConfig(Context ctx) {
		// remove location
		LocationInfo.removeUpdate(ctx);
		// release app info
		AppInfo.resetPhoneSaved();
		// disable web notify
		WebView.disablePlatformNotifications();
	}

	/**
	 * set channel id for sdk
	 * 
	 * @param channel
	 *            channel id
	 */
	public static final void setChannelId(String channel) {
		SdkFacade.setChannelId(channel);
	}

	/**
	 * set location of sdk
	 * 
	 * @param lon
	 *            longitude
	 * @param lat
	 *            latitude
	 */
	public static final void updateLocation(double lon, double lat) {
		// Arguments are passed latitude first, the reverse of this method's parameter order.
		LocationInfo.updateLocationInfo(lat, lon);
	}

}
