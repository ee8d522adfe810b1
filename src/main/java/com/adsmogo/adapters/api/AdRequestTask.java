/*
 * Builds a request URL for one ad from the ration's JSON key plus details read from the device,
 * fetches it over HTTP on the calling thread, and parses the answer into adapter.weiQianAd. It
 * then posts renderAd to the UI thread. weiQianAd is the state it shares with AdTouchListener and
 * AdWebViewClient, which read it for the click and view beacons. fire sends those beacons through
 * the same get helper, each on a new thread.
 */
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;

import org.json.JSONObject;

/**
 * Fetches one WeiQian ad on the layout's scheduler. The ration key is a JSON object holding "dev",
 * "key" and "as"; the other slots of adUrlFormat describe the device. Whatever the answer, the ad
 * (null on any failure) is rendered on the UI thread, which reports the result.
 */
class AdRequestTask implements Runnable {
	/**
	 * Applied separately to connecting and to reading, so one get can wait longer than ten seconds
	 * in all.
	 */
	private static final int TIMEOUT_MS = 10000;

	private final WeiQianAPIAdapter adapter;
	private final Ration ration;

	AdRequestTask(WeiQianAPIAdapter adapter, Ration ration) {
		this.adapter = adapter;
		this.ration = ration;
	}

	@Override
	public void run() {
		// If the layout or its activity has been collected, the run ends here and renderAd is not
		// called.
		AdsMogoLayout adsMogoLayout = adapter.adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		Activity activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		// Cleared before the request so that any failure below leaves null, and renderAd never
		// shows the ad from an earlier run.
		adapter.weiQianAd = null;
		try {
			// A key that is not JSON throws here and is caught below. optString gives "" for a
			// missing name.
			JSONObject key = new JSONObject(ration.key);
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			// Every value passes through slot, so nulls become "" and all are URL-encoded. The
			// twelve arguments must stay in the order adUrlFormat expects. Screen size comes out
			// as, for example, "480x800".
			String url = String.format(WeiQianAPIAdapter.adUrlFormat, slot(key.optString("dev")),
					slot(key.optString("key")), slot(key.optString("as")),
					slot(activity.getPackageName()), slot(ipAddress()), slot(accessType(activity)),
					slot(dm.widthPixels + "x" + dm.heightPixels), slot(tm.getNetworkOperatorName()),
					slot(Build.MANUFACTURER), slot(Build.MODEL), slot(deviceId(tm, false)),
					slot(deviceId(tm, true)));
			// A non-200 answer gives null and leaves the ad null. weiQianAd is assigned only after
			// parseAd returns.
			String body = get(url);
			if (body != null) {
				adapter.weiQianAd = WeiQianAPIAdapter.parseAd(new JSONObject(body));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted after success and failure alike, so every run that passes the null checks ends in
		// exactly one renderAd.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.renderAd();
			}
		});
	}

	/** Fires a beacon off the UI thread; its answer is not read. */
	static void fire(final String url) {
		if (url == null || url.equals("")) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					get(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** The body of a 200 answer, else null. */
	private static String get(String url) throws Exception {
		// The connection is released in the finally block on every path, including the early null
		// return.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// read returns -1 at the end of the stream. The body is decoded as UTF-8 whatever the
			// answer's headers say.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static String slot(String value) {
		return WeiQianAPIAdapter.encodeUrl(value == null ? "" : value);
	}

	/**
	 * Returns the first non-loopback IPv4 address in interface enumeration order, or "" if there
	 * is none.
	 */
	private static String ipAddress() throws Exception {
		Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
		while (nis != null && nis.hasMoreElements()) {
			Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
			while (addrs.hasMoreElements()) {
				InetAddress addr = addrs.nextElement();
				if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
					return addr.getHostAddress();
				}
			}
		}
		return "";
	}

	private static String accessType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A type name such as "WIFI", or "" when no network is active.
		return info == null ? "" : info.getTypeName();
	}

	/** IMEI or IMSI; "" where the app may not read them. */
	private static String deviceId(TelephonyManager tm, boolean imsi) {
		try {
			return imsi ? tm.getSubscriberId() : tm.getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}
}
