package com.aldarix.idiomapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import com.aldarix.parentview.LoadView;
import com.aldarix.util.AppHelper;
import com.aldarix.util.HexCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Launcher: builds the dictionary database from the shipped script, then opens the main screen.
 */
public class ShanxueLoading extends LoadView {
	/**
	 * The package name, set by LoadView; the other base activities compare it.
	 */
	public static String shanxueTag;
	Handler handler = new ShanxueLoadingHandler(ShanxueLoading.this);
	Runnable runnable = new ShanxueLoadingJumpTask(ShanxueLoading.this);
	/**
	 * True until a start has built the database: the init task then deletes old data before
	 * building it.
	 */
	boolean shortcutEnabled;
	String dbPath = HexCodec.DB_TOPATH + "NXBSELF.apk";

	/**
	 * Deletes a file, or a folder with everything in it.
	 */
	public static void delFolder(String path) {
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delFolder(child.getPath());
			}
		}
		file.delete();
	}

	/**
	 * The database is ready when it opens and holds the dictionary's tables.
	 */
	public static boolean isDatabaseReady() {
		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(HexCodec.DB_TOPATH + "NXBSELF.apk", null, SQLiteDatabase.OPEN_READONLY);
			db.rawQuery("SELECT count(*) FROM hanyu", null).close();
			db.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Runs the shipped script assets/nxbself.sql, one statement a line, unless the database is
	 * already there.
	 */
	public void createDataBase() throws Exception {
		if (isDatabaseReady()) {
			return;
		}
		new File(dbPath).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("nxbself.sql"), "UTF-8"));
		try {
			db.beginTransaction();
			for (String line; (line = reader.readLine()) != null;) {
				if (line.trim().length() > 0) {
					db.execSQL(line);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
			reader.close();
		}
		getSharedPreferences(AppHelper.SPF_NAME, MODE_PRIVATE).edit().putBoolean(AppHelper.INSTALLSUT, false).commit();
	}

	public void showError() {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("数据初始化失败，请检查sd卡是否存在！")
				.setPositiveButton("重试", new ShanxueLoadingRestartListener(ShanxueLoading.this))
				.setNegativeButton("退出", new ShanxueLoadingExitListener(ShanxueLoading.this))
				.setCancelable(false).show();
	}

	public void restartPack() {
		new Thread(new ShanxueLoadingInitTask(ShanxueLoading.this)).start();
	}

	public void gotoRealActivity() {
		startActivity(new Intent(this, MainTab.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		shortcutEnabled = getSharedPreferences(AppHelper.SPF_NAME, MODE_PRIVATE).getBoolean(AppHelper.INSTALLSUT, true);
		restartPack();
	}
}
