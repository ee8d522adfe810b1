/*
 * Runs the host's side end to end and prints what it sees instead of asserting. It starts a
 * StubAdServer and serves a wall answer with three apps and their icons. A plain activity inits
 * the SDK and opens the offer wall, and then the FtActivity the SDK asked for is started. The run
 * waits for the list to fill, prints each row and renders the window to a PNG. Native graphics and
 * a fixed 360x640 dp hdpi screen give the picture real pixels and a stable size.
 */
package com.brarelix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import adserver.StubAdServer;
import com.brarelix.sdk.base.sys.FtActivity;
import com.brarelix.sdk.wall.FtWall;
import com.brarelix.sdk.wall2.AppItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host app's part: an activity that initialises the SDK, sets its publisher id and opens the
 * offer wall against the stand-in ad server; prints the rows and saves target/sdk-wall.png.
 * Run: mvn -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class SdkExample {

	@Test
	public void run() throws Exception {
		StubAdServer server = StubAdServer.start();
		String base = server.baseUrl();
		// Points the SDK's requests at the local server through this property, set before the SDK
		// is first used.
		System.setProperty("brarelix.baseurl", base + "/ftad/");
		// Three wall entries: the third has click type 1 and an empty package, the other two have
		// type 2 and package names.
		server.serve("/ftad/appadwallreq", "application/json", "{\"ftad\":{\"sessionid\":\"s-1\",\"ftaduserid\":\"u-1\","
				+ "\"adcontents\":{\"adcontent\":["
				+ app(base, "1", "Notes", "A notebook for every day", "2", "com.example.notes")
				+ "," + app(base, "2", "Weather", "Today's weather at a glance", "2", "com.example.weather")
				+ "," + app(base, "3", "News page", "Read the news in the browser", "1", "") + "]}}}");
		// The icons are real PNGs from the SDK's assets, so the rows draw visible pictures.
		server.serve("/icon1.png", "image/png", Files.readAllBytes(Paths.get("src/main/assets/ftbase/browser_out.png")));
		server.serve("/icon2.png", "image/png", Files.readAllBytes(Paths.get("src/main/assets/ftbase/browser_refresh.png")));
		server.serve("/icon3.png", "image/png", Files.readAllBytes(Paths.get("src/main/assets/ftbase/browser_close.png")));

		// The host app: init, publisher id, show the wall.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		BrarelixSdk.initSdkConfig(host, false);
		FtWall.setPublisherId("demo-publisher");
		FtWall.showAppWall(host, FtWall.REQUEST_OFFER_WALL);

		// The device starts the activity that the SDK asked for.
		Intent intent = shadowOf(host).getNextStartedActivity();
		System.out.println("Started: " + intent.getComponent().getClassName());
		// Robolectric only records started activities, so the wall activity is built from the
		// recorded intent.
		Activity wall = Robolectric.buildActivity(FtActivity.class, intent).setup().get();
		ListView list = (ListView) wall.findViewById(104);
		long end = System.currentTimeMillis() + 15000;
		// Loops until the third icon was requested and the list holds at least three children,
		// failing after 15 s with the requests seen; each pass idles the main looper so that
		// posted UI updates run.
		while (server.awaitRequest("/icon3.png", 0) == null || list.getChildCount() < 3) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the wall did not fill: " + server.requests());
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The extra sleep and idle let work triggered by the last icon response finish before the
		// rows are read and drawn.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Wall request: " + server.awaitRequest("/ftad/appadwallreq", 0));
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only AppItemView children are printed, so other list children such as a footer are
			// skipped.
			if (list.getChildAt(i) instanceof AppItemView) {
				AppItemView row = (AppItemView) list.getChildAt(i);
				System.out.println("Row " + i + ": " + row.getName().getText() + " | " + row.getDesc().getText() + " | "
						+ row.getSize().getText() + " | button " + row.getButton().getText());
			}
		}
		View root = wall.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the whole window is drawn into it.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File png = new File("target/sdk-wall.png");
		FileOutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wall: " + png.getAbsolutePath());
		server.stop();
	}

	/**
	 * Builds one adcontent JSON entry whose URLs derive from the id; for example, id "2" gives
	 * base/icon2.png, base/app2 and base/click2, and the size text "2.5M".
	 */
	private static String app(String base, String id, String name, String desc, String clickType, String pkg) {
		return "{\"aoid\":\"" + id + "\",\"adviewurl1\":\"" + base + "/icon" + id + ".png\",\"adviewparam1\":\"" + name
				+ "\",\"adviewparam2\":\"" + desc + "\",\"adviewparam3\":\"" + id + ".5M\",\"adclicktype\":\"" + clickType
				+ "\",\"adclickurl1\":\"" + base + "/app" + id + "\",\"adclickparam1\":\"" + pkg
				+ "\",\"adclickstaturl1\":\"" + base + "/click" + id + "\"}";
	}
}
