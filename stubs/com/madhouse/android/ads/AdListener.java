/*
 * Stand-in for the Madhouse (SmartMAD) ads SDK (not the real SDK): the listener of an AdView.
 */
package com.madhouse.android.ads;

public interface AdListener {
	/** event 1: an ad is shown; any other value: no ad. */
	void onAdEvent(AdView view, int event);

	void onAdFullScreenStatus(boolean status);
}
