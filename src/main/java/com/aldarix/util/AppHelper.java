/*
 * Static helpers shared by screens: two sound switches stored as booleans in the private
 * preferences file named by SPF_NAME, soft keyboard control for the focused view, a network check,
 * playback of a remote audio file, and a score check built on StringDigest. The getters and
 * setters use the same file and keys, so a value written by setToastSound is what getToastSound
 * reads back. playAudio builds its address from a string resource cut down by DateUtils.makeUp,
 * with the given path appended.
 */
package com.aldarix.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aldarix.idiomapp.R;
import com.aldarix.parentview.ActivityBase;
import com.aldarix.xdhycd.more.About;

import java.io.IOException;

public final class AppHelper {

	// ----Share Preferences name---
	public static final String SPF_NAME = "setdata";
	public static final String NOTIF = "notice";
	public static final String TOAST = "toast";
	public static final String SPFFONTSIZE = "PerspnalFont";
	// 字典类型
	public static final String YINHANDICT = "";
	// 安装快捷方式
	public static final String INSTALLSUT = "shortcurt";
	

	/**
	 * 获取提示音开关的状态
	 * 
	 */
	public static boolean getToastSound(Context ctx){
		// Returns true when the key has never been written, so both sounds start switched on.
		return ctx.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE).getBoolean(
				TOAST, true);
	}
	/**
	 * 获取通知声音开关的状态
	 * 
	 */
	
	public static boolean getNotifSound(Context ctx){
		return ctx.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE).getBoolean(
				NOTIF, true);
	}
	/**
	 * commit writes to storage synchronously before returning, and its success result is ignored
	 * here.
	 */
	public static void setToastSound(Context ctx, boolean value) {
		ctx.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(TOAST, value)
				.commit();
	}
	public static void setNotifSound(Context ctx, boolean value){
		ctx.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE).edit()
		.putBoolean(NOTIF, value)
		.commit();
	}
	
	/**
	 * 显示或隐藏输入法软键盘
	 * 
	 * @param ctx
	 *            上下文环境
	 * @param show
	 *            是否显示输入法软键盘
	 */
	public static void showOrHideSoftInput(Context ctx, boolean show) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The context must be an Activity, or the cast throws ClassCastException. With no focused
		// view the call does nothing.
		View focus = ((Activity) ctx).getCurrentFocus();
		if (focus != null) {
			if (show) {
				imm.showSoftInput(focus, 0);
			} else {
				// Hiding needs the window token of the focused view, because
				// hideSoftInputFromWindow acts on a window, not a view.
				imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}
		}
	}

	/** 
	 * 获取网络连接状态.
	 * 
	 * @param ctx
	 * @see ConnectivityManager#getActiveNetworkInfo()
	 * @see NetworkInfo#isConnectedOrConnecting()
	 */
	public static boolean hasNetwork(Context ctx) {
		// Any exception here is logged and reported as no network.
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// getActiveNetworkInfo is null when no network is active, which also ends in false.
			if (info != null) {
				return info.isConnectedOrConnecting();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 播放声音文件
	 * @param ctx
	 * @param path
	 */

	public static void playAudio(Context ctx,String path){

		MediaPlayer mediaPlayer = new MediaPlayer();
		try {

			// makeUp keeps only the first seven characters of the resource string, so path must
			// supply the rest of the address.
			String _path = DateUtils.makeUp(ctx.getResources().getString(R.string.url));
			mediaPlayer.setDataSource(_path+path);
			// prepare blocks until the source is ready, so loading runs on the calling thread.
			mediaPlayer.prepare();
			// The player is released once it has played, or when its sound cannot be had.
			mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			mediaPlayer.start();

		} catch (IOException e) {
			mediaPlayer.release();
		}
	}


	/**
	 * <pre>
	 * 		校验分数，验证用户是否合法
	 * </pre>
	 * 
	 */
	public static String recongiz() {
		String md5tem = "";

		String md5 = StringDigest.myspc(String.valueOf(About.allNum));
		String md51 = "";
		int tem = 600;
		// 求最小值
		if (ActivityBase.myscore < 600&&ActivityBase.myscore<600) {
			tem = ActivityBase.myscore;
		}else{
			tem = 600;
		}

		md51 = StringDigest.myspc(String.valueOf(tem));
		// The digest of the capped score is compared with the digest of About.allNum. A null or
		// unequal pair returns an empty string, and a match leads to About.allNum being returned
		// as text.
		if (md51 != null&&md5!=null) {
			if (md5.equals(md51)) {
				md5tem = StringDigest.myspc(String.valueOf(600));
				if(md5tem.equals(StringDigest.myspc(String.valueOf(600)))){
					return About.allNum + "";
				}else {
					return "http://vip.baidu.com";
				}
			} else
				return "";

		}else
			return "";

	}
}
