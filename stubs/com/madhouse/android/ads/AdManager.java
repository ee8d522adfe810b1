/*
 * Stand-in for the Madhouse (SmartMAD) ads SDK (not the real SDK): its global settings.
 */
package com.madhouse.android.ads;

import android.content.Context;

public class AdManager {
	static String applicationId;
	static String userGender;
	static String userAge;

	public static void setApplicationId(Context context, String id) {
		applicationId = id;
	}

	public static void setUserGender(String gender) {
		userGender = gender;
	}

	public static void setUserAge(String age) {
		userAge = age;
	}
}
