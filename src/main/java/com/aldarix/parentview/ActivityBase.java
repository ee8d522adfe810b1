/*
 * Base activity that registers each instance with AppManager, starts the ad, report, push and
 * sprite SDKs on create, and compares a package tag set by LoadView against a fixed name, exiting
 * the app if they differ. It adds an options menu whose items open the feedback, about, history
 * and new-word screens, and it routes Back to the ExitApp screen instead of closing. On destroy it
 * posts a notification that opens MainNotifer, then unregisters from AppManager. ReportAgent is
 * told of every resume and pause before the superclass call.
 */
package com.aldarix.parentview;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.feedback.UMFeedbackService;
import com.aldarix.idiomapp.AppManager;
import com.aldarix.idiomapp.ExitApp;
import com.aldarix.idiomapp.MainNotifer;
import com.aldarix.idiomapp.R;
import com.aldarix.idiomapp.ShanxueLoading;
import com.aldarix.xdhycd.more.About;
import com.aldarix.xdhycd.more.HistoryWord;
import com.aldarix.xdhycd.more.NewWord;
import com.report.agent.ReportAgent;
import com.waps.AppConnect;

public class ActivityBase extends Activity {

	/**
	 * Shared point total, written by LoadView from the points callbacks and reset to 0 when
	 * fetching them fails.
	 */
	public static int myscore = 0;
	/**
	 * Fixed id, so each new post from showNotification replaces the earlier notification instead
	 * of stacking a second one.
	 */
	public static int notification_id = 19172518;
	private NotificationManager notificationManager;
	public MenuInflater menuInflater = null;
	
	/* 关闭程序做的收尾工作 */
	public void destoryWork() {
		// The manager is fetched here, just before showNotification uses it, because no other
		// method assigns it; showNotification needs this done first.
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		showNotification(R.drawable.shouqi,
				"现代汉语词典快速取词通道", "现代汉语",
				"中国最权威最专业的现代汉语词典");
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and removed again in onDestroy through finishActivity.
		AppManager.getAppManager().addActivity(this);
		// Any exception from SDK setup or the tag check is discarded, so creation goes on.
		try{
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this);
		AppConnect.getInstance(this).getPushAd();				
		ReportAgent.onError(this);
		ReportAgent.setDefaultReportPolicy(this, 1);
		ReportAgent.updateOnlineConfig(this);
		ReportAgent.update(this);
		ReportAgent.setUpdateOnlyWifi(false);
		ReportAgent.setSessionContinueMillis(1000);//设置session时长是1秒
		
		com.pa.push.PushAgent.getInstance(this).setCooId(this,"YOUR_COO_ID");
		com.pa.push.PushAgent.getInstance(this).receivePushMessage(this, true);

		com.ka.sprite.SpriteAgent.getInstance().setCooId(this, "YOUR_COO_ID");
	    com.ka.sprite.SpriteAgent.getInstance().showKuguoSprite(this, 0);

		// 包名被修改时退出程序
		if(!ShanxueLoading.shanxueTag.equals("com.aldarix.xdhycd")){
			// The tag is assigned in LoadView.onCreate, so this check relies on that activity
			// having run first; here it runs only after the SDK calls above.
			AppManager.getAppManager().AppExit(this);
		}
		}catch(Exception e){}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		menuInflater = getMenuInflater();
		// Items come from parent_item; returning true makes the menu show.
		menuInflater.inflate(R.menu.parent_item, menu);
		return true;
	}

	protected void onDestroy() {
		// The exit notification is posted before the superclass teardown.
		destoryWork();
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
		try{
		// Closes the ad connection; its exceptions are ignored so destruction still completes.
		AppConnect.getInstance(this).finalize();
		}catch(Exception e){}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean re;
		// Back opens ExitApp instead of closing, and returning true
		// consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(ActivityBase.this, ExitApp.class);
			startActivity(intent);
			re = true;
		} else {
			re = super.onKeyDown(keyCode, event);
		}
		return re;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Every item, handled or not, still reaches the superclass call at the end.
		switch (item.getItemId()) {
		case R.id.menu2:
			UMFeedbackService.openUmengFeedbackSDK(this);
			break;
		case R.id.menu3:
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(this, About.class);
			startActivity(aboutIntent);
			break;
		case R.id.menu4:
			Intent intent = new Intent();
			intent.setClass(this, HistoryWord.class);
			startActivity(intent);
			break;
		case R.id.menu5:
			Intent wordBookIntent = new Intent();
			wordBookIntent.setClass(this, NewWord.class);
			startActivity(wordBookIntent);
			break;
		case R.id.menu8:
			// Reuses the Back path, so this item opens ExitApp; the null event is harmless because
			// that branch never reads it.
			onKeyDown(KeyEvent.KEYCODE_BACK, null);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	public void showNotification(int id, String tickerText,
			String contentTitle, String contentText) {
		// Icon id, ticker text and the current time build the notification; only the default
		// lights are turned on, with no sound or vibration.
		Notification notification = new Notification(id, tickerText,
				System.currentTimeMillis());
		notification.defaults = Notification.DEFAULT_LIGHTS;
		Intent newIntent = new Intent(this, MainNotifer.class);
		// Request code 0 and flags 0; tapping the notification opens MainNotifer.
		PendingIntent contentIntent = PendingIntent
				.getActivity(this, 0, newIntent, 0);
		notification.setLatestEventInfo(this, contentTitle, contentText,
				contentIntent);
		notificationManager.notify(notification_id, notification);
	}

	 @Override
	 protected void onResume() {
	 try
		    {
		      // Reported before super.onResume; a failure is printed and does not stop the resume.
		      ReportAgent.onResume(this);
		    }
		    catch(Exception e)
		    {
		      e.printStackTrace();
		    }
	 super.onResume();
	 }
	
	 @Override
	 protected void onPause() {
	 try
	    {
	      // As in onResume, a reporting failure is printed and the pause still proceeds.
	      ReportAgent.onPause(this);
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	 super.onPause();
	 }


}
