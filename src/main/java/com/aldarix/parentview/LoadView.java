/*
 * Stores the running package name in ShanxueLoading.shanxueTag, which the tag checks in
 * ActivityBase and BaseView later compare against a fixed name. It also starts the ad, report,
 * push and sprite SDKs, asks for the user's points, and copies the answer into
 * ActivityBase.myscore through the points callbacks. The Back key is swallowed while this screen
 * is shown.
 */
package com.aldarix.parentview;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.aldarix.idiomapp.AppManager;
import com.aldarix.idiomapp.ShanxueLoading;
import com.report.agent.ReportAgent;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class LoadView extends Activity implements UpdatePointsNotifier {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		// Must run before the check below and before any later activity's check, since all of them
		// read this value.
		ShanxueLoading.shanxueTag = getPackageName();
		/*广告*/
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this);
		AppConnect.getInstance(this).getPushAd();				
		// Passes this as the notifier, so the result arrives in getUpdatePoints or
		// getUpdatePointsFailed.
		AppConnect.getInstance(this).getPoints(this);
		/* 数据统计分析 */
		ReportAgent.onError(this);
		ReportAgent.setDefaultReportPolicy(this, 1);
		ReportAgent.updateOnlineConfig(this);
		ReportAgent.setSessionContinueMillis(1000);//设置session时长是1秒
		
		com.pa.push.PushAgent.getInstance(this).setCooId(this,"YOUR_COO_ID");
		com.pa.push.PushAgent.getInstance(this).receivePushMessage(this, true);

		// 包名被修改时退出程序
		if(!ShanxueLoading.shanxueTag.equals("com.aldarix.xdhycd")){
			AppManager.getAppManager().AppExit(this);
		}

		com.ka.sprite.SpriteAgent.getInstance().setCooId(this, "YOUR_COO_ID");
	    com.ka.sprite.SpriteAgent.getInstance().showKuguoSprite(this, 0);

		}catch(Exception e){e.printStackTrace();}

	}

	@Override
	protected void onPause() {
	    // Unlike the base classes, exceptions from ReportAgent here are not caught.
	    ReportAgent.onPause(this);
	    super.onPause();
	}

	@Override
	protected void onResume() {
	    ReportAgent.onResume(this);
	    super.onResume();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;	
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		ActivityBase.myscore = pointTotal;

	}

	@Override
	public void getUpdatePointsFailed(String error) {
		ActivityBase.myscore = 0;

	}


}
