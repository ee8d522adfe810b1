package com.brarelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brarelix.sdk.ad.AdListener;
import com.brarelix.sdk.ad.a_2;
import com.brarelix.sdk.ad.data.AdContent;
import com.brarelix.sdk.ad.data.AdError;
import com.brarelix.sdk.ad.view.FullScreenAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FullScreenAdTest extends SdkFixture {
	private final List<String> heard = new ArrayList<String>();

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

	private FullScreenAdView shown() {
		ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
		return (FullScreenAdView) decor.getChildAt(decor.getChildCount() - 1);
	}

	@Test
	public void queuedPictureAdShowsAndCloses() throws Exception {
		Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		FullScreenAdView.addPending(new AdContent("4", base + "/impression", picture, null));
		a_2.setNeedFullScreenStartView(true);
		a_2.showFullScreenStartView("pub-key", host, "500", listener);
		shadowOf(Looper.getMainLooper()).idle();

		FullScreenAdView ad = shown();
		assertTrue((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("[shown 500, fullscreen show 500]", heard.toString());
		request("/impression", "&adplace=pub-key");
		ImageView close = (ImageView) ad.getChildAt(1);
		close.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ad.getParent());
		assertFalse((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("fullscreen close 500", heard.get(2));

		a_2.showFullScreenStartView("pub-key", host, "500", listener); // nothing queued now
		assertEquals("receive failed 500 no_ad_error", heard.get(3));
	}

	@Test
	public void queuedHtmlAdShowsItsPage() throws Exception {
		FullScreenAdView.addPending(new AdContent("5", base + "/impression", null, base + "/ad.html"));
		a_2.setNeedFullScreenStartView(true);
		a_2.showFullScreenStartView("pub-key", host, "500", listener);
		shadowOf(Looper.getMainLooper()).idle();

		WebView page = (WebView) shown().getChildAt(0);
		assertEquals(base + "/ad.html", shadowOf(page).getLastLoadedUrl());
		shown().getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[shown 500, fullscreen show 500, fullscreen close 500]", heard.toString());
	}
}
