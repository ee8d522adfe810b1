/*
 * Robolectric tests that drive the SDK's in-app browser and web view through shadowed WebViews.
 * Each test builds an FtBrowser or FtWebView on the fixture's host activity. It then feeds link
 * taps, page-finished events and download events to the WebViewClient and DownloadListener the SDK
 * installed. It checks what the view loads, which toolbar buttons respond, which intents start and
 * what reaches the local StubAdServer. The helpers web, tap and enc unwrap the inner WebView,
 * simulate a tapped link and percent-encode nested URLs so they survive inside command links.
 */
package com.brarelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brarelix.sdk.base.SdkFacade;
import com.brarelix.sdk.base.image.WebUrlHandler;
import com.brarelix.sdk.base.sys.FtService;
import com.brarelix.sdk.base.view.BrowserCloseListener;
import com.brarelix.sdk.base.view.FtBrowser;
import com.brarelix.sdk.base.view.FtWebView;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BrowserTest extends SdkFixture {

	/**
	 * FtWebView holds the platform WebView as its first child; that child's shadow records loads,
	 * back and reload calls and the installed client.
	 */
	private static WebView web(FtWebView view) {
		return (WebView) view.getChildAt(0);
	}

	/** A link the user taps in the page. */
	private static boolean tap(FtWebView view, String url) {
		// Returns the SDK client's answer for the URL: true means the SDK handled the link itself
		// (a command or a rewritten URL), false leaves loading to the WebView.
		return shadowOf(web(view)).getWebViewClient().shouldOverrideUrlLoading(web(view), url);
	}

	/**
	 * Encodes a nested URL as UTF-8 form data, so its ':', '/', '&' and '=' don't split the outer
	 * command's key=value pairs.
	 */
	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	@Test
	public void browserButtonsWork() throws Exception {
		FtBrowser browser = SdkFacade.createFtBrowser(host, base + "/page");
		// The browser is attached to the host so that closing has a parent to remove it from, as
		// checked after the close button.
		host.setContentView(browser);
		// A one-element array lets the anonymous listener set a flag that the test reads
		// afterwards.
		final boolean[] closed = new boolean[1];
		browser.setBrowserCloseListener(new BrowserCloseListener() {
			public void onClose() {
				closed[0] = true;
			}
		});
		// The casts show which views the ids hold: 100 is the FtWebView and 200 the toolbar.
		FtWebView page = (FtWebView) browser.findViewById(100);
		LinearLayout toolbar = (LinearLayout) browser.findViewById(200);
		assertEquals(base + "/page", shadowOf(web(page)).getLastLoadedUrl());

		// Clickability is refreshed on page finish, so canGoBack must be set before onPageFinished
		// fires; the first button becomes clickable, the second stays not clickable.
		shadowOf(web(page)).setCanGoBack(true);
		shadowOf(web(page)).getWebViewClient().onPageFinished(web(page), base + "/page");
		assertTrue(toolbar.getChildAt(0).isClickable());
		assertFalse(toolbar.getChildAt(1).isClickable());
		// Toolbar children in order: 0 goes back, 2 reloads, 3 opens the current URL in an
		// ACTION_VIEW activity, 4 closes.
		toolbar.getChildAt(0).performClick();
		assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
		toolbar.getChildAt(2).performClick();
		assertEquals(1, shadowOf(web(page)).getReloadInvocations());
		toolbar.getChildAt(3).performClick();
		Intent out = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		assertEquals(base + "/page", out.getDataString());
		// Closing notifies the listener, detaches the browser from its parent and destroys the
		// WebView.
		toolbar.getChildAt(4).performClick();
		assertTrue(closed[0]);
		assertNull(browser.getParent());
		assertTrue(shadowOf(web(page)).wasDestroyCalled());
	}

	@Test
	public void setAndNewWindowCommandsAct() throws Exception {
		FtBrowser browser = SdkFacade.createFtBrowser(host, base + "/page");
		host.setContentView(browser);
		FtWebView page = (FtWebView) browser.findViewById(100);
		// Command sizes are in dp and are converted with the density, truncated like an int cast;
		// for example 200 dp at density 1.5 gives 300 px.
		float density = host.getResources().getDisplayMetrics().density;

		// One ftset link locks the view, resizes it and loads the decoded url, all in a single
		// tap.
		assertTrue(tap(page, "ftset://lock&setwidth=200&setheight=100&url=" + enc(base + "/next")));
		assertTrue(page.isLock());
		assertEquals((int) (200 * density), page.getLayoutParams().width);
		assertEquals((int) (100 * density), page.getLayoutParams().height);
		assertEquals(base + "/next", shadowOf(web(page)).getLastLoadedUrl());

		ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
		// An ftnw link appends a new FtWebView to the decor view, so the child count before the
		// tap is the new window's index.
		int before = decor.getChildCount();
		assertTrue(tap(page, "ftnw://url=" + enc(base + "/window")));
		FtWebView window = (FtWebView) decor.getChildAt(before);
		assertEquals(base + "/window", shadowOf(web(window)).getLastLoadedUrl());
		// A closewindow command sent from the new window removes it, which restores the decor's
		// child count.
		assertTrue(tap(window, "ftset://closewindow=true"));
		assertEquals(before, decor.getChildCount());
	}

	@Test
	public void downloadCommandsGoToTheDownloadService() throws Exception {
		FtBrowser browser = SdkFacade.createFtBrowser(host, base + "/page");
		host.setContentView(browser);
		FtWebView page = (FtWebView) browser.findViewById(100);

		// The download command posts to the cpcreq URL with a body ending in &action=2, and starts
		// FtService with the download URL, package name and cpareq URL as extras.
		assertTrue(tap(page, "ftdown://downurl=" + enc(base + "/game.apk") + "&pkgname=com.example.game&cpcreq="
				+ base + "/cpc&cpareq=" + base + "/cpa"));
		request("/cpc", "&action=2");
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(FtService.class.getName(), download.getComponent().getClassName());
		assertEquals(base + "/game.apk", download.getStringExtra("downloadurl"));
		assertEquals("com.example.game", download.getStringExtra("downloadpkgname"));
		assertEquals(base + "/cpa", download.getStringExtra("downloadclickstat"));

		// A command with only a cpareq URL and cpatype 3 posts to that URL with a body ending in
		// &action=3.
		assertTrue(tap(page, "ftdown://cpareq=" + base + "/cpa&cpatype=3"));
		request("/cpa", "&action=3");

		// an attachment the page sends
		shadowOf(web(page)).getDownloadListener().onDownloadStart(base + "/file.apk", "ua",
				"attachment; filename=file.apk", "application/vnd.android.package-archive", 10);
		// Downloads that the page starts itself also go to FtService, carrying the file's URL.
		download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(base + "/file.apk", download.getStringExtra("downloadurl"));
	}

	// Command links whose values hold a bad percent escape.
	@Test
	public void badEscapesInCommandsAreSkipped() throws Exception {
		FtBrowser browser = SdkFacade.createFtBrowser(host, base + "/page");
		host.setContentView(browser);
		FtWebView page = (FtWebView) browser.findViewById(100);
		// "%zz" is not a valid escape, so the ftset link is not handled (false) and the page keeps
		// its last URL.
		assertFalse(tap(page, "ftset://url=http%3A%2F%2Fa%2Fb%zz"));
		assertEquals(base + "/page", shadowOf(web(page)).getLastLoadedUrl());
		// The ftdown link is still consumed (true), but its broken escapes "%" and "%4" mean no
		// download service starts.
		assertTrue(tap(page, "ftdown://downurl=http%3A%2F%2Fa%2F%&cpaurl=%4&pkgname=com.example.game"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void getCommandPostsTheFilledUrlAndShowsTheAnswer() throws Exception {
		server.serve("/submit", "text/html", "<p>thanks</p>");
		final FtWebView view = SdkFacade.createFtWebView(host, base + "/form");
		host.setContentView(view);

		// Placeholder flags in the query are filled (getversion=true becomes version=1), url is
		// taken out, and the rest is posted to url as the body "version=1&a=1".
		assertTrue(tap(view, "ftget://getversion=true&a=1&url=" + base + "/submit"));
		assertEquals("version=1&a=1", request("/submit", "").body);
		// The answer arrives asynchronously, so the looper runs until the view has loaded data;
		// the server's HTML is then shown as page data.
		waitFor("the answer", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(web(view)).getLastLoadData() != null;
			}
		});
		assertEquals("<p>thanks</p>", shadowOf(web(view)).getLastLoadData().data);
	}

	@Test
	public void placeholderRules() throws Exception {
		FtWebView view = SdkFacade.createFtWebView(host, "about:blank");
		host.setContentView(view);
		// Each getX=true flag is swapped for its values: getdeviceinfo expands to device fields
		// starting with userid and including the package name, and getversion becomes version=1.
		String filled = WebUrlHandler.replaceUrlPlaceholders(view, "http://a/b?getdeviceinfo=true&getversion=true");
		assertTrue(filled, filled.startsWith("http://a/b?userid="));
		assertTrue(filled, filled.endsWith("&version=1"));
		assertTrue(filled.contains("&pkgname=com.aldarix.xdhycd&"));
		// A link without flags returns false; a link with a flag is rewritten and loaded by the
		// SDK, which returns true.
		assertFalse(tap(view, "http://a/plain")); // the page loads it itself
		assertTrue(tap(view, "http://a/b?getversion=true"));
		assertEquals("http://a/b?version=1", shadowOf(web(view)).getLastLoadedUrl());
		// A scheme with no "://" part is not a command and returns false.
		assertFalse(tap(view, "ftdown")); // no command
	}
}
