package com.aldarix.idiomapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helpers: the device's sounds, waiting for the app's worker threads, the started screens.
 */
public final class AppTests {

	/**
	 * The device plays R.raw.beep, which the toasts load.
	 */
	public static void registerSounds() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * Runs the main looper until the condition holds (the app's searches run on threads).
	 */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/**
	 * Waits for the screen to start another one and returns its intent.
	 */
	public static Intent waitForStart(Activity activity) throws InterruptedException {
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
			return shadowOf(activity).peekNextStartedActivity() != null;
		});
		return shadowOf(activity).getNextStartedActivity();
	}
}
