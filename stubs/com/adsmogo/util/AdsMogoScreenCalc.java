/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): screen density and dp to pixels.
 */
package com.adsmogo.util;

import android.content.Context;

public class AdsMogoScreenCalc {
	public static double getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static double convertToScreenPixels(int dp, double density) {
		return dp * density;
	}
}
