package com.brarelix.sdk.wall2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.brarelix.sdk.SdkFixture;
import com.brarelix.sdk.base.sys.FtActivity;
import com.brarelix.sdk.base.sys.FtService;
import com.brarelix.sdk.base.view.FtBrowser;
import com.brarelix.sdk.wall.ad.AdResponse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WallTest extends SdkFixture {

	private static byte[] art(String name) throws Exception {
		return Files.readAllBytes(Paths.get("src/main/assets/" + name));
	}

	private static WallView wallView(Activity wall) {
		return (WallView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static AppItemView row(Activity wall, int i) {
		return (AppItemView) ((ListView) wall.findViewById(104)).getChildAt(i);
	}

	@Test
	public void wallListsServedAppsWithTheirIcons() throws Exception {
		server.serve("/icon1.png", "image/png", art("ftbase/browser_out.png"));
		server.serve("/icon2.png", "image/png", art("ftbase/browser_close.png"));
		final Activity wall = openWall(2, app(1, "Notes", "2", "com.example.notes"), app(2, "News", "1", ""));

		assertTrue(request("/ftad/appadwallreq", "").body.startsWith("version=1.0&publisherid=pub-1&sdkversion=1.2.1&"));
		waitFor("both icons", new Callable<Boolean>() {
			public Boolean call() {
				return ((BitmapDrawable) row(wall, 1).getIcon().getDrawable()).getBitmap() != wallView(wall).defaultIcon;
			}
		});
		assertEquals("Notes", row(wall, 0).getName().getText().toString());
		assertEquals("大小:1M", row(wall, 0).getSize().getText().toString());
		assertEquals("下载", row(wall, 0).getButton().getText().toString());
		assertEquals("News", row(wall, 1).getName().getText().toString());
		assertEquals("打开", row(wall, 1).getButton().getText().toString());
		assertNotSame(wallView(wall).defaultIcon, ((BitmapDrawable) row(wall, 0).getIcon().getDrawable()).getBitmap());

		// the back button closes the wall
		((ViewGroup) wall.findViewById(100)).getChildAt(0).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(wall.isFinishing());
	}

	@Test
	public void rowOpensAnInstalledAppListedLast() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.notes";
		ComponentName launcher = new ComponentName(installed.packageName, "com.example.notes.Main");
		shadowOf(host.getPackageManager()).installPackage(installed);
		shadowOf(host.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(host.getPackageManager()).addIntentFilterForActivity(launcher, main);
		Activity wall = openWall(2, app(1, "Notes", "2", "com.example.notes"), app(2, "Maps", "2", "com.example.maps"));

		assertEquals("Notes", row(wall, 1).getName().getText().toString());
		assertEquals("打开", row(wall, 1).getButton().getText().toString());
		row(wall, 1).getButton().performClick();
		assertEquals(launcher, shadowOf(wall).getNextStartedActivity().getComponent());
		request("/click1", "&action=4");
	}

	@Test
	public void rowDownloadsTheAppAndAsksTheInstaller() throws Exception {
		byte[] apk = "PK-not-really-an-apk".getBytes("UTF-8");
		server.serve("/app1", "application/vnd.android.package-archive", apk);
		Activity wall = openWall(1, app(1, "Notes", "2", "com.example.notes"));

		row(wall, 0).getButton().performClick();
		request("/click1", "&action=2");
		Application app = RuntimeEnvironment.getApplication();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(FtService.class.getName(), download.getComponent().getClassName());
		// the device runs the service
		Robolectric.buildService(FtService.class, download).create().startCommand(0, 1);

		final File file = new File(Environment.getExternalStorageDirectory(), "download/com.example.notes.apk");
		request("/click1", "&action=3"); // the download is done
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(file.getPath(), install.getData().getPath());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void webAdOpensInTheBrowser() throws Exception {
		Activity wall = openWall(1, app(1, "News", "1", ""));

		row(wall, 0).getButton().performClick();
		Intent intent = shadowOf(wall).getNextStartedActivity();
		assertEquals(FtActivity.class.getName(), intent.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(FtActivity.class, intent).setup().get();
		ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
		BrowserView browser = (BrowserView) decor.getChildAt(decor.getChildCount() - 1);
		WebView web = (WebView) ((ViewGroup) ((FtBrowser) browser.getChildAt(0)).findViewById(100)).getChildAt(0);
		assertEquals(base + "/app1", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageFinished(web, base + "/app1"); // as the device would
		request("/click1", "&action=1");
	}

	@Test
	public void responseParsingRules() throws Exception {
		AdResponse r = AdResponse.parse(host, "{\"ftad\":{\"sessionid\":\"s-9\",\"ftaduserid\":\"u-9\","
				+ "\"tasks\":{\"task\":[{\"tasktype\":\"2\",\"taskurl\":\"http://t\"}]},"
				+ "\"adcontents\":{\"adcontent\":[" + app(1, "A", "1", "") + ",7," + app(2, "B", "3", "p.b") + "]}}}");
		assertEquals(2, r.getAds().size());
		assertTrue(!r.getAds().get(0).isClickable() && r.getAds().get(1).isClickable());
		assertNull(AdResponse.parse(host, "not json"));
		assertNull(AdResponse.parse(host, null));
		assertEquals(0, AdResponse.parse(host, "{\"other\":1}").getAds().size());
	}
}
