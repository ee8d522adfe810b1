/*
 * Tests WeiQianAPIAdapter under Robolectric. setUp points its static ad URL format at a local
 * server. fetch serves one answer, runs handle with a fresh layout that reports into the shared
 * Reports, and waits for the adapter's WebView. The tests check the request query, the HTML or URL
 * loaded, a single sized success report, the view and click beacons and the landing intent. They
 * also check failure reports and parseAd's rules on their own.
 */
package com.adsmogo.adapters.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import adserver.StubAdServer;
import com.adsmogo.adapters.AdsMogoAdapterFactory;
import com.adsmogo.adapters.Reports;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.model.obj.WeiQian;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WeiQianAPIAdapterTest {
	/**
	 * Read when the class loads, before any test rewrites the field, so setUp always rebuilds from
	 * the original format and not from what a test left, such as the /missing one.
	 */
	private static final String FORMAT = WeiQianAPIAdapter.adUrlFormat;
	private StubAdServer server;
	private Activity activity;
	/**
	 * One instance per test, shared by every fetch in it, which is how the failure test collects
	 * three entries.
	 */
	private final Reports reports = new Reports();
	private String base;

	@Before
	public void setUp() throws Exception {
		server = StubAdServer.start();
		base = server.baseUrl();
		WeiQianAPIAdapter.adUrlFormat = FORMAT.replaceFirst("^http://[^/]+", base);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Written with single quotes, which fetch turns into double quotes. extra is spliced in before
	 * url and must end with a comma.
	 */
	private String ad(String type, String extra) {
		return "{'ads':[{'type':'" + type + "'," + extra + "'url':'" + base + "/creative',"
				+ "'clickUrl':'" + base + "/landing',"
				+ "'beacons':[{'type':'view','url':'" + base + "/view'},{'type':'click','url':'" + base + "/click'}]}]}";
	}

	/** Runs the host's handle() against the served answer; returns the ad's WebView once rendered. */
	private WebView fetch(String answer) throws Exception {
		// Every single quote becomes a double quote, so served text here cannot contain one.
		server.serve("/wqs2s/getad", "application/json", answer.replace('\'', '"'));
		Ration ration = new Ration();
		// The space in d 1 checks how the query is encoded.
		ration.key = "{\"dev\":\"d 1\",\"key\":\"k1\",\"as\":\"a1\"}";
		WeiQianAPIAdapter adapter = new WeiQianAPIAdapter(new AdsMogoLayout(activity, 1, reports), ration);
		adapter.handle();
		long end = System.currentTimeMillis() + 10000;
		WebView view;
		// Polls the private field for up to 10 seconds, idling the main looper between tries.
		while ((view = ReflectionHelpers.getField(adapter, "adWebView")) == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// fetch fails the test if no WebView appeared in time.
		assertNotNull(view);
		return view;
	}

	@Test
	public void imageAdIsRenderedReportedOnceWithItsSizeAndOpensItsClickUrl() throws Exception {
		WebView view = fetch(ad("image", ""));
		String uri = server.awaitRequest("/wqs2s/getad", 0).uri;
		// The space arrives as +, followed by the fixed platform and a fixed package name.
		assertTrue(uri, uri.contains("?dev=d+1&key=k1&as=a1&pf=Android&pkg=com.aldarix.xdhycd&"));
		// Image ads are built as a 320x50 img tag pointing at the ad's url.
		assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data
				.endsWith("<img width='320' height='50' src='" + base + "/creative'></img>"));
		// Nothing is reported before the page finishes.
		assertTrue(reports.got.isEmpty());

		// Robolectric's WebView loads nothing: the page finishing, twice, stands for the device's.
		shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");
		shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");
		// Reported sizes are dp times density: at density 1 this expects 320x48, at 2 it expects
		// 640x96.
		int density = (int) activity.getResources().getDisplayMetrics().density;
		// One entry, despite two page-finished calls.
		assertEquals("[success 56 " + 320 * density + "x" + 48 * density + "]", reports.got.toString());
		assertEquals(view, reports.view);
		assertNotNull(server.awaitRequest("/view", 5000));
		// After a shown ad, the factory's loaded map holds true under 10056.
		assertTrue(AdsMogoAdapterFactory.getLoadedMap().get(10056));

		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A down and an up at the same point form a tap on the ad.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The tap opens the clickUrl in a VIEW intent.
		assertEquals(base + "/landing", opened.getDataString());
		assertNotNull(server.awaitRequest("/click", 5000));
	}

	@Test
	public void textAdShowsItsEscapedTextAndOtherTypesLoadTheirPage() throws Exception {
		WebView text = fetch(ad("text", "'headline':'Tea & cakes','body':'<b>50%</b> off',"));
		String html = shadowOf(text).getLastLoadDataWithBaseURL().data;
		// The headline and body are HTML-escaped and each wrapped in a paragraph.
		assertTrue(html, html.contains("src='" + base + "/creative'><div style='height:50dpx;' >"
				+ "<p>Tea &amp; cakes</p><p>&lt;b&gt;50%&lt;/b&gt; off</p>"));

		WebView page = fetch(ad("video", ""));
		// A video ad loads its url directly as a page, not as built HTML.
		assertEquals(base + "/creative", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void noAdOrABadAnswerReportsFailure() throws Exception {
		fetch("{'ads':[]}");
		fetch("not json");
		// A path the server was never given, so the request gets no ad answer.
		WeiQianAPIAdapter.adUrlFormat = base + "/missing?%s";
		fetch("{}");
		assertEquals("[fail, fail, fail]", reports.got.toString());
		// requestAdFail stores whatever view it gets, so the last failure passed null.
		assertNull(reports.view);
	}

	@Test
	public void parseAdRules() throws Exception {
		WeiQian full = WeiQianAPIAdapter.parseAd(new JSONObject("{'ads':[{'type':'image','url':'u',"
				+ "'beacons':[{'type':'view','url':'v1'},{'type':'other','url':'o'},{'type':'view','url':'v2'}]},"
				+ "{'type':'text'}]}"));
		assertEquals("image", full.getType());
		assertEquals("u", full.getUrl());
		// A missing clickUrl and a missing click beacon both give null, not an error.
		assertNull(full.getClickUrl());
		// Of several view beacons the last one wins, and a beacon of another type is ignored.
		assertEquals("v2", full.getBeaconsViewUrl());
		assertNull(full.getBeaconsClickUrl());

		// A JSON error part way gives no ad.
		assertNull(WeiQianAPIAdapter.parseAd(new JSONObject("{'ads':[{'type':'x','clickUrl':'c','url':'u'}]}")));
		// A text ad with a body but no headline also yields null.
		assertNull(WeiQianAPIAdapter.parseAd(new JSONObject("{'ads':[{'type':'text','body':'b','url':'u'}]}")));
		assertNull(WeiQianAPIAdapter.parseAd(new JSONObject("{}")));
		assertNull(WeiQianAPIAdapter.parseAd(new JSONObject("{'ads':[{'type':'html','url':'u'}]}")));
		// An empty ads array gives null rather than an exception.
		assertNull(WeiQianAPIAdapter.parseAd(new JSONObject("{'ads':[]}")));
	}
}
