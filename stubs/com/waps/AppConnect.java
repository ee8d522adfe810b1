/*
 * Stand-in for the WAPS offers SDK's AppConnect (no registry serves it): not the real SDK, and no
 * offers service is rebuilt. The points balance is kept here: it is 0 (unpaid) unless a test's own
 * call sets it with setPoints. getPoints reports it through the notifier; the offers wall and the
 * "more apps" screen only show a short notice; push ads show nothing.
 */
package com.waps;

import android.content.Context;
import android.widget.Toast;

public final class AppConnect {

	static final String CURRENCY = "积分";

	private static AppConnect instance;
	private static int points;

	private AppConnect() {
	}

	/** Starts the SDK for the given app id and channel; the ids are not checked here. */
	public static synchronized AppConnect getInstance(String appId, String channel, Context ctx) {
		return getInstance(ctx);
	}

	public static synchronized AppConnect getInstance(Context ctx) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	/** For tests only: the balance that getPoints reports. */
	public static synchronized void setPoints(int total) {
		points = total;
	}

	public void getPushAd() {
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		int total;
		synchronized (AppConnect.class) {
			total = points;
		}
		notifier.getUpdatePoints(CURRENCY, total);
	}

	public void showOffers(Context ctx) {
		Toast.makeText(ctx, "积分墙暂不可用", Toast.LENGTH_SHORT).show();
	}

	public void showMore(Context ctx) {
		Toast.makeText(ctx, "推荐应用暂不可用", Toast.LENGTH_SHORT).show();
	}

	/** Releases the SDK; safe to call more than once. */
	@Override
	public void finalize() {
		synchronized (AppConnect.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}
}
