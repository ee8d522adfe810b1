/*
 * Stand-in for the AdsMogo mediation host (not the real SDK): the layout that holds the ads. It
 * keeps the activity, the ad type of its configuration, the scheduler that adapters run their
 * requests on, and the core listener that the adapters report to.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoCoreListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AdsMogoLayout extends RelativeLayout {
	public WeakReference<Activity> activityReference;
	public ConfigCenter configCenter;
	public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	public AdsMogoCoreListener adsMogoCoreListener;

	public AdsMogoLayout(Activity activity, int adType, AdsMogoCoreListener listener) {
		super(activity);
		activityReference = new WeakReference<Activity>(activity);
		configCenter = new ConfigCenter(adType);
		adsMogoCoreListener = listener;
	}

	/** The layout's configuration: its ad type (128 full screen) and the current config data. */
	public static class ConfigCenter {
		private final int adType;
		public ConfigDataList adsMogoConfigDataList = new ConfigDataList();

		ConfigCenter(int adType) {
			this.adType = adType;
		}

		public int getAdType() {
			return adType;
		}
	}

	public static class ConfigDataList {
		private final ConfigData curConfigData = new ConfigData();

		public ConfigData getCurConfigData() {
			return curConfigData;
		}
	}

	public static class ConfigData {
		private final String extra = "";

		public String getExtra() {
			return extra;
		}
	}
}
