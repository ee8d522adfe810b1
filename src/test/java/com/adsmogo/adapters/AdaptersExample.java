/*
 * Runs a Robolectric check that places three ad adapters, each in its own AdsMogoLayout, in a
 * vertical column. The WeiQian adapter is pointed at a local server. After handle is called on all
 * three, the main looper is pumped until each has answered or 15 seconds pass. The core listeners
 * print each answer and count it in answers, and the whole window is then drawn into a PNG, with
 * NATIVE graphics mode making that drawing produce real pixels.
 */
package com.adsmogo.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import adserver.StubAdServer;
import com.adsmogo.adapters.api.WeiQianAPIAdapter;
import com.adsmogo.adapters.sdk.FractalSDKAdapter;
import com.adsmogo.adapters.sdk.SmartMADAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, and no more: an activity holding one AdsMogoLayout per adapter, a Ration each,
 * each adapter's handle(), and the core listener's answers printed; target/adapters-banners.png
 * shows the banners. Run: mvn -B test -Dtest=AdaptersExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersExample {
	/**
	 * The wait loop ends once this holds one entry per adapter, so each adapter is expected to
	 * answer exactly once.
	 */
	private final List<String> answers = new ArrayList<String>();

	/** The host's core listener: shows what an adapter hands it, and prints every answer. */
	private AdsMogoLayout host(final String name, Activity activity, ViewGroup column, int adType) {
		// The listener is set on the field after construction because its body refers to layout,
		// which cannot be used inside its own initializer.
		final AdsMogoLayout layout = new AdsMogoLayout(activity, adType, null);
		layout.adsMogoCoreListener = new AdsMogoCoreListener() {
			public void requestAdSuccess(ViewGroup view, int type) {
				answer(name + ": ad shown, type " + type);
			}

			public void requestAdSuccess(ViewGroup view, int type, int widthPx, int heightPx) {
				// The host places a sized answer itself at the given pixel size, and this also
				// gives the ad view a parent.
				layout.addView(view, new RelativeLayout.LayoutParams(widthPx, heightPx));
				answer(name + ": ad shown, type " + type + ", " + widthPx + "x" + heightPx + " px");
			}

			public void requestAdFail(ViewGroup view) {
				answer(name + ": no ad");
			}
		};
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the height of the content.
		column.addView(layout, new LinearLayout.LayoutParams(-1, -2));
		return layout;
	}

	private void answer(String line) {
		System.out.println(line);
		answers.add(line);
	}

	private static Ration ration(String key, boolean testmodel) {
		// The key carries each adapter's own settings: a JSON string for WeiQian and SmartMAD, and
		// a plain id for Fractal.
		Ration ration = new Ration();
		ration.key = key;
		ration.testmodel = testmodel;
		return ration;
	}

	@Test
	public void run() throws Exception {
		StubAdServer server = StubAdServer.start();
		String base = server.baseUrl();
		// WeiQian's ad server is the stand-in on 127.0.0.1.
		String format = ReflectionHelpers.getStaticField(WeiQianAPIAdapter.class, "adUrlFormat");
		ReflectionHelpers.setStaticField(WeiQianAPIAdapter.class, "adUrlFormat", format.replaceFirst("^http://[^/]+", base));
		// Serves one text ad whose image, landing page and view beacon all point back at the local
		// server.
		server.serve("/wqs2s/getad", "application/json", "{\"ads\":[{\"type\":\"text\",\"headline\":\"WeiQian\","
				+ "\"body\":\"A text ad\",\"url\":\"" + base + "/icon.png\",\"clickUrl\":\"" + base + "/landing\","
				+ "\"beacons\":[{\"type\":\"view\",\"url\":\"" + base + "/view\"}]}]}");

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		activity.setContentView(column);

		// Kept in its own variable because the wait loop reads its adWebView field.
		WeiQianAPIAdapter weiQian = new WeiQianAPIAdapter(host("WeiQian", activity, column, 1),
				ration("{\"dev\":\"demo\",\"key\":\"demo\",\"as\":\"banner\"}", false));
		AdsMogoAdapter[] adapters = { weiQian,
				new SmartMADAdapter(host("SmartMAD", activity, column, 1),
						ration("{\"AppID\":\"demo\",\"AdSpaceID\":\"banner\"}", true)),
				new FractalSDKAdapter(host("Fractal", activity, column, 1), ration("demo-publisher", false)) };
		for (AdsMogoAdapter adapter : adapters) {
			adapter.handle();
		}
		long end = System.currentTimeMillis() + 15000;
		while (answers.size() < adapters.length && System.currentTimeMillis() < end) {
			// Runs the main-thread tasks that the adapters posted from their worker threads.
			shadowOf(Looper.getMainLooper()).idle();
			WebView page = ReflectionHelpers.getField(weiQian, "adWebView");
			// A page that exists but has no parent has been rendered and not yet reported. Once it
			// is reported, the host's sized answer adds it to the layout, so this branch only
			// fires until then.
			if (page != null && page.getParent() == null) {
				// Robolectric's WebView loads nothing: this stands for the device's page finishing.
				shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
			}
			// Gives the network threads time between idles.
			Thread.sleep(10);
		}
		// Flushes anything posted after the last answer.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		Bitmap banners = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the whole window, including the column and its banners, into the bitmap.
		root.draw(new Canvas(banners));
		File png = new File("target/adapters-banners.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality value has no effect.
		banners.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Banners: " + png.getAbsolutePath());
		// Stopped only after everything that could fetch from it has finished.
		server.stop();
	}
}
