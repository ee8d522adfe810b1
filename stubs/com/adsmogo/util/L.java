/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): its log, written to android.util.Log.
 */
package com.adsmogo.util;

import android.util.Log;

public final class L {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
