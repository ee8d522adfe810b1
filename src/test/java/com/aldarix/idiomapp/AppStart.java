/*
 * Follows the path of a launch step by step, each step feeding the next. The intent started by the
 * loading screen builds MainTab, the tab host's current spec supplies the first tab's intent, and
 * that tab's decor view is measured, drawn and walked. Results go only to stdout and a PNG, so
 * nothing is asserted here directly. waitForStart still fails the test if no screen is started in
 * time.
 */
package com.aldarix.idiomapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start: launches ShanxueLoading as the launcher does, lets it build the database and open the
 * main screen, saves that screen as target/main-screen.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Registers R.raw.beep with the shadow media player before any screen starts, so that
		// loading it finds media info.
		AppTests.registerSounds();
		// The component pairs package com.aldarix.xdhycd with the ShanxueLoading class name, as a
		// launcher intent does.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.aldarix.xdhycd", ShanxueLoading.class.getName());
		ShanxueLoading loading = Robolectric.buildActivity(ShanxueLoading.class, launch).setup().get();
		// Blocks until the loading screen has started its next screen, then takes that intent for
		// MainTab.
		Intent next = AppTests.waitForStart(loading);
		System.out.println("ShanxueLoading: database ready = " + ShanxueLoading.isDatabaseReady() + ", opens " + next.getComponent().getClassName());
		MainTab main = Robolectric.buildActivity(MainTab.class, next).setup().get();
		// Robolectric's TabHost records the tabs but hosts no activity in them, so the current tab's
		// screen is started here from its intent, as the tab host would.
		TabHost tabs = main.getTabHost();
		System.out.println("Main screen MainTab, tabs:");
		// Loops over indices 0 to 5, the six tabs that LookupJobsTest checks. setCurrentTab must
		// come first because the spec read is the current one.
		for (int i = 0; i < 6; i++) {
			tabs.setCurrentTab(i);
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabs).getCurrentTabSpec());
			System.out.println("  " + spec.getIndicatorLabel() + " -> " + spec.getContentAsIntent().getComponent().getShortClassName());
		}
		// Returns to tab 0 so the screen drawn below is the first tab's.
		tabs.setCurrentTab(0);
		Intent first = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		// Builds the tab's activity from the class name in its intent, so no per-tab code is
		// needed. asSubclass throws if the named class is not an Activity.
		Activity tab = Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first).setup().get();
		// Runs work the screen posted during setup before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View root = tab.getWindow().getDecorView();
		// The decor view is measured and laid out by hand at exactly 480 by 800, the size of the
		// bitmap, because draw alone does not lay it out.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory. FileOutputStream throws if target/ does
		// not exist there.
		File png = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Current tab " + tab.getClass().getSimpleName() + " saved to " + png.getAbsolutePath() + "; it shows:");
		print(root, "  ");
	}

	/**
	 * Prints, depth first, each visible TextView that has text. A view that is not VISIBLE skips
	 * its whole subtree, and indent is passed unchanged, so the output is one flat list.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
