/*
 * Keeps the saved-word list and the lookup history in two SharedPreferences files, named by
 * POLICE_WORD and POLICE_HISTORY. Each entry's key is the word. Its value joins the save time in
 * seconds, the source tag and the row id with "_%#_", so saving the same word again overwrites the
 * earlier entry. getDataAndSprilt splits these values back into HistoryItem objects for either
 * file.
 */
package com.aldarix.xdhycd.more;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldarix.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WordStore {
	public static String POLICE_WORD = "word";
	public static String POLICE_HISTORY = "history";
	/**
	 * 为了标记从哪个界面添加生词至生词表
	 */
	public static String POLICE_TAGFT = "egcd";
	/* 词语 */
	public static String POLICE_TAGSD = "hycd";
	/* 成语 */
	public static String POLICE_TAGTD = "cycd";
	/* 古汉语 */
	public static String POLICE_TAGFR = "ghycd";

	public static void addMyWord(Context context, String font, String whichget,
			int WordId) {
		SharedPreferences preferences = context.getSharedPreferences(
				POLICE_WORD, Context.MODE_PRIVATE);
		// Dividing by 1000 keeps whole seconds, so 5432 ms is stored as 5; getCorrectDate
		// multiplies by 1000 again when it reads the value.
		long currentTime = System.currentTimeMillis(); // 存入的是1970-01-01 00:00
		// 毫秒值
		preferences.edit()
				.putString(
						font,
						String.valueOf(currentTime / 1000) + "_%#_" + whichget
								+ "_%#_" + WordId).commit();
	}
	
	
	public static void removeMyWord(Context context, String font){
		SharedPreferences preferences = context.getSharedPreferences(
				POLICE_WORD, Context.MODE_PRIVATE);
		preferences.edit().remove(font).commit();
	}

	public static void addHistory(Context context, String font,
			String whichget, int WordId) {
		SharedPreferences preferences = context.getSharedPreferences(
				POLICE_HISTORY, Context.MODE_PRIVATE);
		long currentTime = System.currentTimeMillis(); // 存入的是1970-01-01 00:00
		// 毫秒值
		preferences.edit()
				.putString(
						font,
						String.valueOf(currentTime / 1000) + "_%#_" + whichget
								+ "_%#_" + WordId).commit();
	}
	
	public static void removeHistory(Context context, String font){
		SharedPreferences preferences = context.getSharedPreferences(
				POLICE_HISTORY, Context.MODE_PRIVATE);
		preferences.edit().remove(font).commit();
	}

	/**
	 * @param timestring
	 *            以秒为单位的时间
	 * @return 获取正确的当前显示的时间
	 */
	public static String getCorrectDate(String timestring) {
		// parseInt accepts second counts only up to Integer.MAX_VALUE, and a larger stored value
		// throws NumberFormatException. The date is formatted in the device's default time zone.
		int tiemstring = Integer.parseInt(timestring);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(((long) tiemstring) * 1000);
		return format.format(date);
	}

	/**
	 * 将查询的数据分离出来
	 * @param context
	 * @param whichget
	 *            从那个表查找历史记录和生词
	 * @return 返回一个装着实体类的集合
	 */
	public static List getDataAndSprilt(Context context, String whichget) {
		List items = new ArrayList();
		SharedPreferences preferences = context.getSharedPreferences(
				whichget, Context.MODE_PRIVATE);
		Map mop =preferences.getAll();
		HistoryItem item = null;
		// Items come out in whatever order getAll's map iterates; no sorting is done here.
		for (Iterator it = mop.keySet().iterator(); it.hasNext();) {
			item = new HistoryItem();
			String fontzi = (String) it.next();
			String pMess = (String) mop.get(fontzi);
			// Each value must contain the separator twice: mess[0] is the seconds, mess[1] the
			// source tag and mess[2] the id. Example: "5_%#_hycd_%#_42" gives 5 seconds, tag hycd
			// and id 42.
			String[] mess = pMess.split("_%#_");
			item.setFontZi(fontzi);
			item.setDateTime(getCorrectDate(mess[0]));
			item.setSource(mess[1]);
			item.setId(Integer.parseInt(mess[2]));
			items.add(item);
		}
		return items;
	}
	
}
