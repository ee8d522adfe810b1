/*
 * Stand-in for the ReportAgent usage-analytics SDK (no registry serves it): not the real SDK. No
 * analytics service is rebuilt; each call only lets the app's code run and reports nothing.
 */
package com.report.agent;

import android.content.Context;

public final class ReportAgent {

	private ReportAgent() {
	}

	public static void onError(Context ctx) {
	}

	public static void setDefaultReportPolicy(Context ctx, int policy) {
	}

	public static void updateOnlineConfig(Context ctx) {
	}

	public static void update(Context ctx) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void onResume(Context ctx) {
	}

	public static void onPause(Context ctx) {
	}
}
