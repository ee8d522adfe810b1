package com.brarelix.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import adserver.StubAdServer;
import com.brarelix.sdk.base.sys.FtActivity;
import com.brarelix.sdk.wall.FtWall;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host of the SDK's tests: the stand-in ad server (the SDK's base URL points at it), a host
 * activity and mounted external storage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkFixture {
	protected StubAdServer server;
	protected String base;
	protected Activity host;

	@Before
	public void startHost() throws Exception {
		server = StubAdServer.start();
		base = server.baseUrl();
		System.setProperty("brarelix.baseurl", base + "/ftad/");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until done answers true, for at most 10 s. */
	protected static void waitFor(String what, Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a request to path whose body ends with bodyEnd. */
	protected StubAdServer.Request request(final String path, final String bodyEnd) throws Exception {
		final StubAdServer.Request[] found = new StubAdServer.Request[1];
		waitFor("a request to " + path + " ending " + bodyEnd, new Callable<Boolean>() {
			public Boolean call() {
				for (StubAdServer.Request r : server.requests()) {
					if (r.uri.startsWith(path) && r.body.endsWith(bodyEnd)) {
						found[0] = r;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}

	/** One wall entry: icon /iconN.png, click URL /appN, tracking URL /clickN. */
	protected String app(int n, String name, String clickType, String pkg) {
		return "{\"aoid\":\"" + n + "\",\"adviewurl1\":\"" + base + "/icon" + n + ".png\",\"adviewparam1\":\"" + name
				+ "\",\"adviewparam2\":\"about " + name + "\",\"adviewparam3\":\"" + n + "M\",\"adclicktype\":\""
				+ clickType + "\",\"adclickurl1\":\"" + base + "/app" + n + "\",\"adclickparam1\":\"" + pkg
				+ "\",\"adclickstaturl1\":\"" + base + "/click" + n + "\"}";
	}

	/** The host opens the offer wall on the served apps; returns it once every row shows. */
	protected Activity openWall(final int rows, String... apps) throws Exception {
		StringBuilder list = new StringBuilder();
		for (String app : apps) {
			list.append(list.length() == 0 ? "" : ",").append(app);
		}
		server.serve("/ftad/appadwallreq", "application/json", "{\"ftad\":{\"sessionid\":\"s-1\",\"ftaduserid\":\"u-1\","
				+ "\"adcontents\":{\"adcontent\":[" + list + "]}}}");
		FtWall.setPublisherId("pub-1");
		FtWall.showAppWall(host, FtWall.REQUEST_OFFER_WALL);
		Intent intent = shadowOf(host).getNextStartedActivity();
		final Activity wall = Robolectric.buildActivity(FtActivity.class, intent).setup().get();
		waitFor("the wall's rows", new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) wall.findViewById(104);
				return list != null && list.getChildCount() > rows; // and the footer
			}
		});
		return wall;
	}
}
