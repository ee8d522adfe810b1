/*
 * Converts strings to dates, numbers and booleans without throwing, falling back to null, 0, false
 * or a caller default. It also turns a "yyyy-MM-dd HH:mm:ss" time into a short relative label.
 * toDate is the one parse step used by friendly_time and isToday, and the two shared formatters
 * fix the input and output patterns. makeUp cuts a string to its first seven characters for
 * AppHelper.playAudio.
 */
package com.aldarix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public final class DateUtils {
	/**
	 * 判断字符串是否为合法的email地址
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		// Null or blank input is rejected before the pattern runs. Otherwise the whole string must
		// match EMAIL_PATTERN.
		if (email == null || email.trim().length() == 0)
			return false;
		return EMAIL_PATTERN.matcher(email).matches();
	}

	
	/**
	 * 将时间字符串转换为相对当前时间的描述：<br>
	 * 一小时内输出分钟数，一天内输出小时数，1、2天前输出“昨天”“前天”，3到10天输出天数，<br>
	 * 超过10天则输出日期（yyyy-MM-dd）；无法解析时返回"Unknown"
	 * 
	 * @param datetime 待转换的时间字符串
	 * @return 
	 */
	public static String friendly_time(String datetime) {
		Date time = toDate(datetime);
		if(time == null) {
			return "Unknown";
		}
		String ftime = "";
		Calendar cal = Calendar.getInstance();

		// 判断是否是同一天
		String curDate = DATE_FORMAT.format(cal.getTime());
		String paramDate = DATE_FORMAT.format(time);
		if (curDate.equals(paramDate)) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max(
						(cal.getTimeInMillis() - time.getTime()) / 60000, 1)
						+ "";
			else
				ftime = hour + "";
			return ftime;
		}
		// Day numbers are epoch milliseconds divided by 86400000, so they count UTC days. A time
		// on another local date can still give 0 and is then labelled like a same-day time.
		long date = time.getTime() / 86400000;
		long today = cal.getTimeInMillis() / 86400000;
		long days = today - date;
		int _days = (int) days;
		if (_days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max(
						(cal.getTimeInMillis() - time.getTime()) / 60000, 1)
						+ "";
			else
				ftime = hour + "";
			return ftime;
		} else if (_days == 1) {
			return "昨天";
		} else if (_days == 2) {
			return "前天";
		} else if (_days > 2 && _days <= 10) {
			return _days + "";
		} else if (_days > 10) {
			return DATE_FORMAT.format(time);
		}

		// This line is reached only when days is negative, that is, a future time on another date,
		// and it returns an empty string.
		return ftime;
	}

	/**
	 * 判断字符串是否为null或空串
	 * @param s
	 * @return 
	 */
	public static boolean isEmpty(String s) {
		if (s == null || "".equals(s))
			return true;
		return false;
	}
	public static boolean isToday(String pubTime) {
		Date ptime = toDate(pubTime);
		Date nowTime = new Date();
		if (ptime != null) {
			String nowDate = DATE_FORMAT.format(nowTime);
			String _pubTime = DATE_FORMAT.format(ptime);
			// Unparsable input gives false. Otherwise the local dates of now and of the parsed
			// time are compared.
			return nowDate.equals(_pubTime) ? true : false;
		}
		return false;
	}
	public static String makeUp(String path){
		StringBuffer stringBuffer = new StringBuffer();
		// substring throws StringIndexOutOfBoundsException when path is shorter than seven
		// characters.
		stringBuffer.append(path.substring(0, 7));
		stringBuffer.append("");
		stringBuffer.append("");
		return stringBuffer.toString();
		
	}
	public static boolean toBool(String s) {
		boolean b = false;
		try {
			// parseBoolean never throws. It is true only for "true" in any letter case, and null
			// gives false.
			b = Boolean.parseBoolean(s);
		} catch (Exception e) {
		}
		return b;
	}

	public static Date toDate(String sdate) {
		Date time = null;
		try {
			// parse reads from the start of the string and is lenient by default, so trailing text
			// is ignored and out-of-range fields roll over. A mismatch leaves null.
			time = DATE_TIME_FORMAT.parse(sdate);
		} catch (ParseException e) {
		}
		return time;
	}

	public static int toInt(Object obj) {
		if (obj == null)
			return 0;
		// Delegates with default 0, so null, "abc" and "0" all give 0.
		return toInt(obj.toString(), 0);
	}

	public static int toInt(String s, int def) {
		try {
			// On any failure, including overflow, the caller's default comes back unchanged.
			def = Integer.parseInt(s);
		} catch (Exception e) {
		}
		return def;
	}

	public static long toLong(String s) {
		long v = 0;
		try {
			v = Long.parseLong(s);
		} catch (Exception e) {
		}
		return v;
	}
	  public static  String xblove(){
		String xblove = "";
		  return  xblove;
	 }

	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("");
	/**
	 * Every method here shares these formatters. DATE_TIME_FORMAT is the only accepted input
	 * pattern, and DATE_FORMAT is the day key for comparisons and the output for times over 10
	 * days old.
	 */
	private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd");

}
