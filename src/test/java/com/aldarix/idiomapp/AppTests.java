package com.aldarix.idiomapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.model.HistoryItem;
import com.aldarix.xdhycd.more.WordStore;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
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
	 * Builds the dictionary database from the shipped script and sets the package tag, as the
	 * start does.
	 */
	public static void prepareDatabase() throws Exception {
		registerSounds();
		ShanxueLoading.shanxueTag = RuntimeEnvironment.getApplication().getPackageName();
		Robolectric.buildActivity(ShanxueLoading.class).get().createDataBase();
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * The screen that the activity started last.
	 */
	public static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Taps row position of a list, as the user does.
	 */
	public static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Taps the row or button that shows the text, as the user does.
	 */
	public static boolean tapText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			while (!view.isClickable()) {
				view = (View) view.getParent();
			}
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (tapText(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The entry of a word in the word book (WordStore.POLICE_WORD) or the history, or null.
	 */
	public static HistoryItem saved(String store, String word) {
		for (Object item : WordStore.getDataAndSprilt(RuntimeEnvironment.getApplication(), store)) {
			if (((HistoryItem) item).getFontZi().equals(word)) {
				return (HistoryItem) item;
			}
		}
		return null;
	}

	/**
	 * Runs the main looper until the condition holds (the app's searches run on threads).
	 */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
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
