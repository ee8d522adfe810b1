/*
 * Runs FractalSDKAdapter under Robolectric for two layout types and checks what it reports through
 * the shared Reports recorder. Each test builds its layout through handle, which runs the adapter
 * and then drains the main looper so that posted callbacks have run before any assertion. The
 * banner test then feeds a second ad into the same banner view and checks that the count of
 * reports stays the same. The full-screen test first points the brarelix.baseurl property at a
 * local stub server. It then checks the window's decor view and the request the server received.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import adserver.StubAdServer;
import com.adsmogo.adapters.Reports;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.brarelix.sdk.ad.data.AdContent;
import com.brarelix.sdk.ad.view.FtadBannerView;
import com.brarelix.sdk.ad.view.FullScreenAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FractalSDKAdapterTest {
	/**
	 * Each test reads its outcomes in order from got and the reported view from view.
	 */
	private final Reports reports = new Reports();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * The layout is attached to the activity before handle() runs, so the banner can be checked as
	 * a child of a shown layout. The idle call runs whatever the adapter posted to the main
	 * looper, and got stays empty until that happens.
	 */
	private AdsMogoLayout handle(int adType) {
		AdsMogoLayout layout = new AdsMogoLayout(activity, adType, reports);
		activity.setContentView(layout);
		Ration ration = new Ration();
		ration.key = "publisher-1";
		new FractalSDKAdapter(layout, ration).handle();
		shadowOf(Looper.getMainLooper()).idle();
		return layout;
	}

	@Test
	public void bannerIsShownAndReportedOnce() {
		AdsMogoLayout layout = handle(1);
		assertEquals("[success 50]", reports.got.toString());
		assertTrue(reports.view instanceof FtadBannerView);
		assertSame(layout, reports.view.getParent());

		// A later ad in the same banner is not reported again.
		((FtadBannerView) reports.view).receiveAd(new AdContent("4", null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null));
		// Drain again so that any report the second ad posts is counted before the size check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, reports.got.size());
	}

	@Test
	public void fullScreenAdIsShownAndReportedOnce() throws Exception {
		StubAdServer server = StubAdServer.start();
		// Set before handle() so the full-screen ad's request goes to the stub server, under the
		// /ftad/ prefix that is awaited below.
		System.setProperty("brarelix.baseurl", server.baseUrl() + "/ftad/");
		handle(128);
		assertEquals("[success 50]", reports.got.toString());
		// No view is reported for this type. The ad appears instead as the last child of the
		// window's decor view.
		assertNull(reports.view);
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof FullScreenAdView);
		// Blocks for up to 5000 ms until the stub server has seen this path.
		assertNotNull(server.awaitRequest("/ftad/fullscreenad", 5000));
		server.stop();
	}
}
