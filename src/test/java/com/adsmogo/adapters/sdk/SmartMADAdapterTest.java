/*
 * Checks that SmartMADAdapter reports one outcome for each handle() call. It reports success with
 * an AdView parented under the layout when in test mode and shown, and failure in the other cases.
 * The helper idles the main looper for AdsMogoAdapter.TIMEOUT_MS so that a timeout has fired
 * before the assertions run. The ration key carries the app and space ids as JSON.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoAdapterFactory;
import com.adsmogo.adapters.Reports;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.madhouse.android.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartMADAdapterTest {
	private final Reports reports = new Reports();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** Runs handle() in a layout (shown or not), then lets the timeout pass. */
	private AdsMogoLayout handle(boolean testMode, boolean shown) throws Exception {
		AdsMogoLayout layout = new AdsMogoLayout(activity, 1, reports);
		// When shown is false the layout is never attached to the activity; the second test uses
		// this to get a failure with no view.
		if (shown) {
			activity.setContentView(layout);
		}
		Ration ration = new Ration();
		ration.key = "{\"AppID\":\"app\",\"AdSpaceID\":\"space\"}";
		ration.testmodel = testMode;
		new SmartMADAdapter(layout, ration).handle();
		// Advances the clock by the full timeout so that a missing event turns into a reported
		// failure here, not later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsMogoAdapter.TIMEOUT_MS));
		return layout;
	}

	@Test
	public void event1ReportsSuccessOnce() throws Exception {
		AdsMogoLayout layout = handle(true, true);
		assertEquals("[success 26]", reports.got.toString());
		assertTrue(reports.view instanceof AdView);
		assertSame(layout, reports.view.getParent());
		// After the success, the factory's loaded map holds true for key 26.
		assertTrue(AdsMogoAdapterFactory.getLoadedMap().get(26));
	}

	@Test
	public void anotherEventOrTheTimeoutReportsFailure() throws Exception {
		// Not in test mode: the AdView is still created and parented, yet this run adds a fail,
		// the first of the two checked below.
		handle(false, true);
		assertTrue(reports.view instanceof AdView);
		handle(true, false);
		assertNull(reports.view);
		assertEquals("[fail, fail]", reports.got.toString());
	}
}
