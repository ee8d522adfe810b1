/*
 * Tests the full-screen start ad shown through FtadFacade on the fixture's host. A shown ad is a
 * FullScreenAdView appended last to the decor view, and the window carries FLAG_FULLSCREEN while
 * it shows. The listener records every outcome as one line in heard, so a test can compare the
 * whole sequence of callbacks at once. Show calls post work to the main looper, so each call is
 * followed by idling it. Ads come either from the server or from a queue filled with
 * FullScreenAdView.addPending.
 */
package com.brarelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brarelix.sdk.ad.AdListener;
import com.brarelix.sdk.ad.FtadFacade;
import com.brarelix.sdk.ad.data.AdContent;
import com.brarelix.sdk.ad.data.AdError;
import com.brarelix.sdk.ad.view.FullScreenAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FullScreenAdTest extends SdkFixture {
	/**
	 * Callback log in arrival order, compared as a whole through toString, e.g. "[shown 500,
	 * fullscreen show 500]".
	 */
	private final List<String> heard = new ArrayList<String>();

	/**
	 * Records each callback as its kind plus the ad id, with the AdError's text appended for
	 * failures.
	 */
	private final AdListener listener = new AdListener() {
		public void onAdClosed(String id) {
			heard.add("closed " + id);
		}

		public void onAdFullScreenClose(String id) {
			heard.add("fullscreen close " + id);
		}

		public void onAdFullScreenShow(String id) {
			heard.add("fullscreen show " + id);
		}

		public void onClick(String id) {
			heard.add("click " + id);
		}

		public void onReceiveAdFailad(String id, AdError reason) {
			heard.add("receive failed " + id + " " + reason);
		}

		public void onReceiveAdSuccess(String id) {
			heard.add("received " + id);
		}

		public void onShowAdFailed(String id, AdError reason) {
			heard.add("show failed " + id + " " + reason);
		}

		public void onShowAdSuccess(String id) {
			heard.add("shown " + id);
		}
	};

	/**
	 * Right after a show, the ad view is the decor view's last child.
	 */
	private FullScreenAdView shown() {
		ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
		return (FullScreenAdView) decor.getChildAt(decor.getChildCount() - 1);
	}

	// B5: the engine's ad shows from the host's first call; the close button and the back key are
	// each heard once; with full-screen ads off the listener hears no_ad_error.
	@Test
	public void startAdShowsTheEnginesPictureAndEveryCloseIsHeard() throws Exception {
		// Full-screen ads are switched on first; with the switch off, a show fails at once with
		// no_ad_error and needs no looper idle.
		FtadFacade.setNeedFullScreenStartView(true);
		FtadFacade.showFullScreenStartView("pub-key", host, "500", listener);
		shadowOf(Looper.getMainLooper()).idle();

		FullScreenAdView ad = shown();
		assertTrue((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("[shown 500, fullscreen show 500]", heard.toString());
		// The show also requests /ftad/fullscreenad, with a body that ends with the publisher key
		// as adplace.
		request("/ftad/fullscreenad", "&adplace=pub-key");
		// Child 1 of the ad view is its close button; clicking it removes the view, clears
		// FLAG_FULLSCREEN and reports one fullscreen close.
		ImageView close = (ImageView) ad.getChildAt(1);
		close.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ad.getParent());
		assertFalse((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("[shown 500, fullscreen show 500, fullscreen close 500]", heard.toString());

		FtadFacade.showFullScreenStartView("pub-key", host, "500", listener);
		shadowOf(Looper.getMainLooper()).idle();
		ad = shown();
		// The back key pair closes the ad instead of finishing the host; heard gains only index 5
		// after the two entries from the second show.
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ad.getParent());
		assertFalse(host.isFinishing());
		assertEquals("[fullscreen close 500]", heard.subList(5, heard.size()).toString());

		FtadFacade.setNeedFullScreenStartView(false);
		FtadFacade.showFullScreenStartView("pub-key", host, "500", listener);
		// Index 6 is the entry right after the second close, so the failed show adds exactly one
		// callback.
		assertEquals("receive failed 500 no_ad_error", heard.get(6));
	}

	// An ad that could not be built is reported failed and leaves nothing on screen.
	@Test
	public void badAdIsReportedFailedAndLeavesNothingOnScreen() {
		ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
		int views = decor.getChildCount();
		// A queued ad the view cannot build is reported through onShowAdFailed as
		// ad_content_error, and the decor keeps its earlier child count.
		FullScreenAdView.addPending(new AdContent("4", "no-target", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null));
		FtadFacade.setNeedFullScreenStartView(true);
		FtadFacade.showFullScreenStartView("pub-key", host, "500", listener);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(views, decor.getChildCount());
		assertEquals("[show failed 500 ad_content_error]", heard.toString());
	}

	@Test
	public void queuedHtmlAdShowsItsPage() throws Exception {
		// A queued ad with an HTML URL and no bitmap shows as a WebView in child 0 that loads that
		// URL.
		FullScreenAdView.addPending(new AdContent("5", base + "/impression", null, base + "/ad.html"));
		FtadFacade.setNeedFullScreenStartView(true);
		FtadFacade.showFullScreenStartView("pub-key", host, "500", listener);
		shadowOf(Looper.getMainLooper()).idle();

		WebView page = (WebView) shown().getChildAt(0);
		assertEquals(base + "/ad.html", shadowOf(page).getLastLoadedUrl());
		shown().getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[shown 500, fullscreen show 500, fullscreen close 500]", heard.toString());
	}
}
