/*
 * Connects a third-party ad SDK to the mediation layout. When the configured ad type is 128 it
 * shows a full-screen start view; otherwise it embeds an FtadBannerView that a started FtadManager
 * fills. handle sets up the SDK and registers this object as its listener. The SDK callbacks then
 * report success or failure to adsMogoCoreListener and clear it, so only the first report gets
 * through. finish stops the manager and releases the SDK config.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.brarelix.sdk.ad.data.AdError;
import com.brarelix.sdk.ad.view.FtadBannerView;

import java.util.HashMap;

public class FractalSDKAdapter extends AdsMogoAdapter implements com.brarelix.sdk.ad.AdListener{
	public static final int versionCode = 100;
    
	static{
		// Registers adapter type 50 in the factory's loaded map through reflection. Any failure is
		// swallowed, so the class still loads without registering.
		L.v("FeiYun Loaded","Version:"+versionCode);
		try {
			Class<?> clazz = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
			
			HashMap obj = (HashMap) clazz
					.getMethod("getLoadedMap").invoke(clazz);
			obj.put(50, true);
		}catch (Exception e) {
		}
	}

	private Ration ration;
	/**
	 * Set in handle. The callbacks call isFinishing on it, so they rely on handle having set it
	 * first.
	 */
	private Activity activity;

	private com.brarelix.sdk.ad.e.FtadManager manager;
	private FtadBannerView adView;

	public FractalSDKAdapter(AdsMogoLayout layout,Ration ration) {
		super(layout,ration);
		this.ration = ration;
	}

	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void finish() {
		if (adView != null) {
			adView = null;
		}
		if (manager != null) {
			manager.stop();
			manager = null;
		}
		adsMogoCoreListener = null;
		com.brarelix.sdk.BrarelixSdk.releaseSdkConfig(activity);
		L.d("AdsMOGO SDK", "Fractal Finished");
	}

	@Override
	public void handle() {
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		try {
			// In the full-screen branch no banner is built, so adView stays null and a success
			// report passes a null view.
			if (adsMogoLayout.configCenter.getAdType() == 128) {
				com.brarelix.sdk.ad.FtadFacade.setNeedFullScreenStartView(true);
				com.brarelix.sdk.ad.FtadFacade.showFullScreenStartView(ration.key, activity,
						"500", this);
				// 打开全屏广告

			} else {
				com.brarelix.sdk.BrarelixSdk.initSdkConfig(activity, false);
				com.brarelix.sdk.ad.FtadFacade.setPublisherId(ration.key);
				com.brarelix.sdk.ad.FtadFacade.addFtadStatusListener(this); //设置广告监听器
				
				
				// The banner must be added to the manager and the publisher id set before start is
				// called.
				manager = new com.brarelix.sdk.ad.e.FtadManager(activity);
				adView = new FtadBannerView(activity); //建立一个广告条实例
				adView.setAdIdentify("banner"); //设置广告条标识符
				adView.setShowCloseButton(false); //设置是否显示广告条的关闭按钮，true显示false不显示
				
				manager.addFtadNeeder(adView);
				manager.setDownloadInterval(0);
				manager.setPublisherId(ration.key);
				manager.start();
				
				RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layout.addRule(RelativeLayout.CENTER_IN_PARENT,
						RelativeLayout.TRUE);
				adsMogoLayout.addView(adView, layout);
				L.i("AdsMOGO SDK", "adViewRequest");
			}
		} catch (Exception e) {
			// Any setup exception reports failure with a null view, then clears the listener so
			// nothing more is reported.
			if (adsMogoCoreListener != null) {
				adsMogoCoreListener.requestAdFail(null);
				adsMogoCoreListener = null;
			}
		}
	}

	@Override
	public void onAdClosed(String adIdentify) {
		
	}

	@Override
	public void onAdFullScreenClose(String adIdentify) {
		
	}

	@Override
	public void onAdFullScreenShow(String adIdentify) {
		L.d("AdsMOGO SDK", "Fractal Full Screen Show Success");
		if (activity.isFinishing()) {
			return;
		}
		
		if(adsMogoCoreListener != null){
			// The full-screen path reports success with type 50 and a null adView.
			adsMogoCoreListener.requestAdSuccess(adView, 50);
			adsMogoCoreListener = null;
		}
	
	}

	@Override
	public void onClick(String adIdentify) {
	}

	@Override
	public void onReceiveAdFailad(String adIdentify, AdError reason) {
		L.d("AdsMOGO SDK", "Fractal Receive Failed");
		if (activity.isFinishing()) {
			return;
		}
		
		if(adsMogoCoreListener != null){
			adsMogoCoreListener.requestAdFail(adView);
			adsMogoCoreListener = null;
		}
		
		
		
	}

	@Override
	public void onReceiveAdSuccess(String adIdentify) {
		// Only logs; for banners, success is reported later in onShowAdSuccess.
		L.d("AdsMOGO SDK", "Fractal Receive AD Success");
	}

	@Override
	public void onShowAdFailed(String adIdentify, AdError reason) {
		L.d("AdsMOGO SDK", "Fractal Show AD Failed");
		if (activity.isFinishing()) {
			return;
		}
		
		if(adsMogoCoreListener != null){
			adsMogoCoreListener.requestAdFail(adView);
			adsMogoCoreListener = null;
		}
		

	}

	@Override
	public void onShowAdSuccess(String adIdentify) {
		L.d("AdsMOGO SDK", "Fractal Show AD  Success");
		if (activity.isFinishing()) {
			return;
		}
		
		if(adsMogoCoreListener != null){
			adsMogoCoreListener.requestAdSuccess(adView, 50);
			adsMogoCoreListener = null;
		}

	}
}
