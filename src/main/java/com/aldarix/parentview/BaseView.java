/*
 * Lighter base activity: on create it registers with AppManager, runs the same package-tag check
 * as ActivityBase before any SDK setup, then starts the ad, report, push and sprite SDKs, printing
 * any failure instead of throwing it. It reports resumes and pauses to ReportAgent and unregisters
 * on destroy. Unlike ActivityBase it adds no menu, no Back handling and no exit notification.
 */
package com.aldarix.parentview;

import android.app.Activity;
import android.os.Bundle;

import com.aldarix.idiomapp.AppManager;
import com.aldarix.idiomapp.ShanxueLoading;
import com.report.agent.ReportAgent;
import com.waps.AppConnect;

public class BaseView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		try{
		// 包名被修改时退出程序
		if(!ShanxueLoading.shanxueTag.equals("com.aldarix.xdhycd")){
			AppManager.getAppManager().AppExit(this);
		}

		AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this);
		AppConnect.getInstance(this).getPushAd();				
		ReportAgent.onError(this);
		ReportAgent.setDefaultReportPolicy(this, 1);
		ReportAgent.updateOnlineConfig(this);
		ReportAgent.setSessionContinueMillis(1000);//设置session时长是1秒
		
		com.pa.push.PushAgent.getInstance(this).setCooId(this,"YOUR_COO_ID");
		com.pa.push.PushAgent.getInstance(this).receivePushMessage(this, true);

		com.ka.sprite.SpriteAgent.getInstance().setCooId(this, "YOUR_COO_ID");
	    com.ka.sprite.SpriteAgent.getInstance().showKuguoSprite(this, 0);

		}catch(Exception e){e.printStackTrace();}

	}

	 @Override
	 protected void onResume() {
	 try
		    {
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
	      ReportAgent.onPause(this);
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	 super.onPause();
	 }

	@Override
	protected void onDestroy() {
		// Removed from AppManager before the superclass teardown, matching the addActivity in
		// onCreate.
		AppManager.getAppManager().finishActivity(this);
		super.onDestroy();
	}

}
