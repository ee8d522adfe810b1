/*
 * Tests SDK-wide services against the fixture's host and server. It covers initialising and
 * releasing the config (cache cleanup, location tracking, channel id), reading a text channel id
 * from manifest meta-data, and stream copying. It also covers TaskDispatcher's tracking requests,
 * which are either sent or kept under wallsdktasklist in the FractalSdkConfig preferences. Several
 * checks read the results through WallRequest.buildPositionParams, the parameter string the wall
 * requests carry.
 */
package com.brarelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.brarelix.sdk.base.SdkFacade;
import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.cache.CachePath;
import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.tool.StreamUtils;
import com.brarelix.sdk.wall.ad.WallRequest;
import com.brarelix.sdk.wall.task.TaskDispatcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.Test;

public class SdkTest extends SdkFixture {

	@Test
	public void initCleansTheCacheAndFollowsLocationUntilRelease() throws Exception {
		File dir = new File(CachePath.getCachePath("adimage"));
		dir.mkdirs();
		File expired = new File(dir, "old");
		File fresh = new File(dir, "new");
		expired.createNewFile();
		fresh.createNewFile();
		// The expired file is 11 days old; init deletes it and keeps the fresh one, so the age
		// limit lies between 0 and 11 days.
		expired.setLastModified(System.currentTimeMillis() - 11 * 86400000L);
		// Location permissions are granted before init with true, after which isLocation reports
		// true.
		shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);

		BrarelixSdk.initSdkConfig(host, true);
		BrarelixSdk.setChannelId("c7");
		assertFalse(expired.exists());
		assertTrue(fresh.exists());
		assertTrue(SdkFacade.isLocation());
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(30.5);
		fix.setLongitude(120.25);
		// The simulated fix is delivered on the main looper; idling applies it before the params,
		// which end with lat then lon, are built.
		shadowOf(lm).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		String params = new WallRequest().buildPositionParams(host).toString();
		assertTrue(params, params.contains("&channelid=c7&"));
		assertTrue(params, params.endsWith("&lat=30.5&lon=120.25"));
		// updateLocation takes longitude first, so (116.5, 39.75) yields lat=39.75 and lon=116.5.
		BrarelixSdk.updateLocation(116.5, 39.75); // longitude first
		assertTrue(new WallRequest().buildPositionParams(host).toString().endsWith("&lat=39.75&lon=116.5"));

		BrarelixSdk.releaseSdkConfig(host);
		// Release removes every location listener that init registered.
		assertEquals(0, shadowOf(lm).getLocationUpdateListeners().size());
		try {
			// A null context must throw NullPointerException; falling through to the
			// AssertionError means it did not.
			BrarelixSdk.initSdkConfig(null, false);
		} catch (NullPointerException e) {
			return;
		}
		throw new AssertionError("a null context must fail");
	}

	// A channel id that the manifest gives as text.
	@Test
	public void textChannelIdFromTheManifestIsSent() throws Exception {
		Bundle meta = new Bundle();
		meta.putString("BRARELIX_CHANNEL_ID", "market-a");
		// Puts the text channel id into the app's manifest meta-data.
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).applicationInfo.metaData = meta;
		// AppInfo keeps channelId in a static field; clearing it by reflection makes the next read
		// go to the manifest.
		Field cached = AppInfo.class.getDeclaredField("channelId");
		cached.setAccessible(true);
		cached.set(null, null);
		String params = new WallRequest().buildPositionParams(host).toString();
		assertTrue(params, params.contains("&channelid=market-a&"));
	}

	@Test
	public void transferReportsSuccess() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// 5000 zero bytes are copied in full with a null third argument, and the method returns
		// true.
		assertTrue(StreamUtils.transferDataFromInputToOutput(new ByteArrayInputStream(new byte[5000]), out, null));
		assertEquals(5000, out.size());
	}

	@Test
	public void trackingReachesTheServerOrIsStored() throws Exception {
		server.serve("/track", "text/plain", "ok");
		TaskDispatcher.dispatch(host, new PendingTask("2", base + "/track", "&action=4", 0));
		// The posted body starts with a version and publisherid prefix, and the task's params come
		// at its end.
		assertTrue(request("/track", "&action=4").body.startsWith("version=1.0&publisherid="));

		// The server answers 404 here, so after the request arrives the task ends up stored in
		// wallsdktasklist.
		TaskDispatcher.dispatch(host, new PendingTask("2", base + "/missing", "&action=2", 0)); // answered 404
		request("/missing", "&action=2");
		final android.content.SharedPreferences prefs = host.getSharedPreferences("FractalSdkConfig", 0);
		waitFor("the refused task stored", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() throws Exception {
				return new JSONArray(prefs.getString("wallsdktasklist", "[]")).length() == 1;
			}
		});
		ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the task is stored without any request to /offline; entries keep
		// their order and carry url and params.
		shadowOf(cm).setActiveNetworkInfo(null);
		TaskDispatcher.dispatch(host, new PendingTask("2", base + "/offline", "&action=1", 0));
		waitFor("two stored tasks", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() throws Exception {
				return new JSONArray(prefs.getString("wallsdktasklist", "[]")).length() == 2;
			}
		});
		JSONArray stored = new JSONArray(prefs.getString("wallsdktasklist", "[]"));
		assertEquals(base + "/missing", stored.getJSONObject(0).getString("url"));
		assertEquals(base + "/offline", stored.getJSONObject(1).getString("url"));
		assertEquals("&action=1", stored.getJSONObject(1).getString("params"));
		assertEquals(null, server.awaitRequest("/offline", 0));
	}
}
