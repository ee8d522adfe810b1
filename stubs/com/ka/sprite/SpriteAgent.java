/*
 * Stand-in for the SpriteAgent floating-ad SDK (no registry serves it): not the real SDK. No ad is
 * rebuilt; each call only lets the app's code run, and nothing is shown.
 */
package com.ka.sprite;

import android.content.Context;

public final class SpriteAgent {

	private static SpriteAgent instance;

	private SpriteAgent() {
	}

	public static synchronized SpriteAgent getInstance() {
		if (instance == null) {
			instance = new SpriteAgent();
		}
		return instance;
	}

	public void setCooId(Context ctx, String cooId) {
	}

	public void showKuguoSprite(Context ctx, int position) {
	}
}
