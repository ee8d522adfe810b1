/*
 * Keeps one process-wide stack of open activities and shuts the app down through it. Activities
 * join with addActivity, and the finish methods remove and close them by instance, by class, from
 * the top or all at once. On exit, destoryWork runs first and may post a notification whose tap
 * opens MainNotifer; then every activity is finished and the process ends.
 */
package com.aldarix.idiomapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.aldarix.util.AppHelper;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public final class AppManager {
	/**
	 * Static and created lazily by addActivity, so every stack method that reads it needs at least
	 * one earlier addActivity call.
	 */
	private static Stack activityStack;
	private static AppManager instance;
	private NotificationManager notificationManager;
	public static int notification_id = 19172518;
	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public final void AppExit(Context context) {
		try {
			destoryWork(context);
			try {
				AppConnect.getInstance(context).finalize();
			} catch (Exception e) {
			}
			finishAllActivity();
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// restartPackage is asked to stop the package before System.exit ends the process; any
			// exception in these steps is swallowed, so exit can stop partway.
			activityMgr.restartPackage(context.getPackageName());
			System.exit(0);
		} catch (Exception e) {
		}
	}

	public final void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack();
		}
		activityStack.add(activity);
	}

	public final Activity currentActivity() {
		// On an empty stack lastElement throws NoSuchElementException, and finishActivity() with
		// no argument fails the same way.
		return (Activity) activityStack.lastElement();
	}

	public final void destoryWork(Context context) {
		try {
			AppConnect.getInstance(context).finalize();
		} catch (Exception e) {}
		// 开启通知时，在通知栏显示入口
		if(AppHelper.getNotifSound(context)) {
			// The manager is stored in the field before showNotification runs, because that method
			// posts through this field and has no manager of its own.
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			showNotification(context, R.drawable.ic_launcher,"微信词典快速取词通道","现代汉语","最好用的聊天学习词典");
		}
	}

	public final void finishActivity() {
		finishActivity((Activity) activityStack.lastElement());
	}

	public final void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	public final void finishActivity(Class<?> cls) {
		// 遍历副本，结束时可从栈中移除
		Iterator iterator = new ArrayList(activityStack).iterator();
		Activity activity;
		while (iterator.hasNext()) {
			activity = (Activity) iterator.next();
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	public final void finishAllActivity() {
		int size = activityStack.size();
		// Each entry is finished by index without being removed, and the stack is cleared once
		// afterwards, so indexes stay valid for the whole loop.
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i) != null) {
				((Activity) activityStack.get(i)).finish();
			}
		}
		activityStack.clear();
	}
	
	/**
	 * 显示通知栏
	 * 
	 * @param context
	 * @param icon
	 * @param tickerText
	 * @param contentTitle
	 * @param contentText
	 */
	@SuppressWarnings("deprecation")
	public final void showNotification(Context context, int icon, String tickerText,
			String contentTitle, String contentText) {
		Notification notification = new Notification(icon, tickerText, System
				.currentTimeMillis());
		notification.defaults = Notification.DEFAULT_LIGHTS;
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, MainNotifer.class), 0);

		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		// Posting under the fixed notification_id replaces any earlier notification from this
		// method instead of adding a second one.
		notificationManager.notify(notification_id, notification);
	}
}
