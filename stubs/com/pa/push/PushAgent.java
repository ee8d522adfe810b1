/*
 * Stand-in for the PushAgent push-message SDK (no registry serves it): not the real SDK. No push
 * service is rebuilt; each call only lets the app's code run, and no message arrives.
 */
package com.pa.push;

import android.content.Context;

public final class PushAgent {

	private static PushAgent instance;

	private PushAgent() {
	}

	public static synchronized PushAgent getInstance(Context ctx) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void setCooId(Context ctx, String cooId) {
	}

	public void receivePushMessage(Context ctx, boolean receive) {
	}
}
