/*
 * Small static helpers for strings: UTF-8 decoding, current-date stamps, resource id and
 * permission lookups, a literal-divider split, null-skipping concatenation and integer parsing
 * with a fallback. Most methods answer null or missing arguments with null, 0, false or a default
 * value rather than throwing.
 */
package com.brarelix.sdk.tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.brarelix.sdk.tool.log.Log;

public class StringUtils {
	private static final String TAG = StringUtils.class.getSimpleName();

	public static final String byteToString(byte[] bytes) {
		String result = null;
		if (bytes != null) {
			try {
				// A null array returns null; UTF-8 is a charset every Java platform must support,
				// so the catch is not expected to run.
				result = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Log.w(TAG, e);
			}
		}
		return result;
	}

	public static final String getNowDateStringDay() {
		Date nowTime = new Date();
		SimpleDateFormat output;
		try {
			// Uses the default locale and time zone; a new formatter per call means no
			// SimpleDateFormat instance, which is not thread-safe, is shared.
			output = new SimpleDateFormat("yyyy-MM-dd");
		} catch (Exception e) {
			Log.d(TAG, e);
			output = null;
		}
		return output == null ? null : output.format(nowTime);
	}

	public static final String getNowDateStringSecond() {
		Date nowTime = new Date();
		SimpleDateFormat output;
		try {
			output = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		} catch (Exception e) {
			Log.d(TAG, e);
			output = null;
		}
		return output == null ? null : output.format(nowTime);
	}

	public static final int getResourcesId(Context context, String defType, String name) {
		if (context == null || TextUtils.isEmpty(defType) || TextUtils.isEmpty(name)) {
			return 0;
		}
		// Missing arguments return 0, the same value getIdentifier returns when no resource
		// matches, so callers can treat 0 as not found.
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}

	public static boolean isPermissonGranted(Context mContext, String permission) {
		if (mContext == null || permission == null) {
			return false;
		}
		String packageName = mContext.getPackageName();
		if (packageName != null) {
			PackageManager pm = mContext.getPackageManager();

			if (pm != null) {
				// Checks whether the permission is granted to this app's own package.
				return pm.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
			}
		}
		return false;
	}

	public static final boolean isStringBeHttpUrl(String input) {
		boolean result = false;
		if (input != null) {
			if (input.startsWith("http://")) {
				result = true;
			}
		}
		return result;
	}

	public static final String[] split(String str, String divider) {
		List<String> temp = new ArrayList<String>();
		// The divider is matched literally, not as a regex; split("a,,b,", ",") gives ["a", "",
		// "b", ""], keeping empty pieces, and a string without the divider yields a one-element
		// array.
		int i = str.indexOf(divider);
		while (i >= 0) {
			temp.add(str.substring(0, i));
			str = str.substring(i + divider.length());
			i = str.indexOf(divider);
		}
		temp.add(str);
		String[] result = null;
		if (temp.size() > 0) {
			result = new String[temp.size()];
			int sz = temp.size();
			for (i = 0; i < sz; i++) {
				result[i] = temp.get(i);
			}
		}
		return result;
	}

	/**
	 * 将多个对象作为一个单一的String返回。所有的非空变量对象传递到原型的 toString()方法，
	 * 并且基于需要的StringBuffer的toString方法创建一个String。
	 */
	public static final String string(Object... vars) {
		// A null varargs array returns the empty string and null elements are skipped, so
		// string("a", null, 1) gives "a1".
		String result = "";
		if (vars != null) {
			StringBuffer temp = new StringBuffer();
			for (Object var : vars) {
				if (var != null) {
					if (var instanceof String) {
						temp.append((String) var);
					} else {
						temp.append(String.valueOf(var));
					}
				}
			}
			result = temp.toString();
		}
		return result;
	}

	/**
	 * For example stringToInt("12a", 5) returns 5 and stringToInt("-7", 5) returns -7.
	 */
	public static final int stringToInt(String string, int defaultValue) {
		int result = defaultValue;
		try {
			// A null or malformed string returns defaultValue.
			result = Integer.parseInt(string);
		} catch (NumberFormatException e) {
		}
		return result;
	}

	public static final int stringToInt(String string, int radix, int defaultValue) {
		int result = defaultValue;
		try {
			// Also falls back to defaultValue when radix is outside the range Integer.parseInt accepts.
			result = Integer.parseInt(string, radix);
		} catch (NumberFormatException e) {
		}
		return result;
	}

}
