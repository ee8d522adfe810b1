/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): the host's listener that an adapter
 * reports its result to. Plugs a host application into AdsMogoLayout.adsMogoCoreListener.
 */
package com.adsmogo.adapters;

import android.view.ViewGroup;

public interface AdsMogoCoreListener {

	/** The adapter has shown its ad in view (null when the ad shows full screen). */
	void requestAdSuccess(ViewGroup view, int type);

	/** The host is to show view, widthPx by heightPx, in the layout. */
	void requestAdSuccess(ViewGroup view, int type, int widthPx, int heightPx);

	/** No ad: the host moves on to its next ration. view may be null. */
	void requestAdFail(ViewGroup view);
}
