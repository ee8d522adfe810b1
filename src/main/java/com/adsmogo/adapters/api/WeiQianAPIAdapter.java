/*
 * Fetches one banner ad from an HTTP ad service and shows it in a WebView. handle reads the device
 * user agent, works out the 320x48 banner size in screen pixels, and schedules an AdRequestTask at
 * once on the layout's scheduler. parseAd turns a JSON reply into a WeiQian object. renderAd
 * builds HTML from weiQianAd into a new WebView, and notifyAdResult reports the outcome to the
 * core listener. Each entry point first reads the layout and activity through references whose
 * get() may return null, and stops quietly when either is gone.
 */
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoAdapterFactory;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.model.obj.WeiQian;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.L;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiQianAPIAdapter extends AdsMogoAdapter{
	/**
	 * Banner size in screen pixels, set in handle from 320x48 dp and the device density, and
	 * passed to requestAdSuccess.
	 */
	private double bannerHeightPx;
	private double bannerWidthPx;
	private double density;
	private static WebView uaWebView;
	private WebView adWebView;
	
	
	/**
	 * Ad that renderAd draws; while it is null, renderAd reports failure.
	 */
	WeiQian weiQianAd = null;
	
	/**
	 * Twelve %s slots, filled in order: dev, key, as, pkg, IP, ac, sr, ct, mf, md, imei, imsi. The
	 * fixed sw=320 and sh=48 match the banner size used in handle and renderAd.
	 */
	static String adUrlFormat = "http://s2s.adwaken.cn:8090/wqs2s/getad?dev=%s&key=%s&as=%s&pf=Android&pkg=%s&sw=320&sh=48&exm=true&IP=%s&ac=%s&sr=%s&ct=%s&mf=%s&md=%s&imei=%s&imsi=%s";
    static {
    	//Log the version of this adapter
    	L.v("WeiQian API Loaded","Version:100");
    	// Marks adapter type 10056 as loaded in the factory's map when this class is first
    	// initialised.
    	AdsMogoAdapterFactory.getLoadedMap().put(10056, true);
    };
    /**
     * URL-encoded user agent for the request query, empty until handle runs.
     */
    private String userAgent = "";
    
    public WeiQianAPIAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
		//Log-out about the adapter
		L.v("AdsMOGO SDK", "WeiQianAPIAdapter start");
	}
	@Override
	public void clearCache() {
		// The null check and reset make a second call do nothing.
		if (adWebView != null) {
			adWebView.clearView();
			adWebView = null;
		}
	}
	@Override
	public Ration click() {
		return this.getRation();
	}
	@Override
	public void finish() {
		
	}
	/**
	 * Only the first entry of "ads" is used. Returns null when "ads" is empty or the type is
	 * "html". Any other JSON error, such as a missing url or beacons, is caught and returns null too,
	 * so a partly filled ad is reported as a failure.
	 */
	static WeiQian parseAd(JSONObject json) {
    	WeiQian tempAd = new WeiQian();
    	try {
			JSONArray ads = json.getJSONArray("ads");
			if (ads.length() > 0) {
				JSONObject ad = ads.getJSONObject(0);
				String type = ad.getString("type");
				tempAd.setType(type);
				// A text ad must also have headline and body; if either is missing, getString
				// throws and the catch below returns null.
				if ("text".equals(type)) {
				    String headline = ad.getString("headline");
				    tempAd.setHeadline(headline);
				    String body = ad.getString("body");
				    tempAd.setBody(body);
				}else if("html".equals(type))
					return null;
				// clickUrl is optional: when it is missing or empty, setClickUrl is not called.
				String clickUrl = "";
				try {
					clickUrl = ad.getString("clickUrl");
				} catch (Exception e) {
					clickUrl = "";
				}
				if (clickUrl != null && !clickUrl.equals("")) {
					 tempAd.setClickUrl(clickUrl);
				}
				
				tempAd.setUrl(ad.getString("url"));
				JSONArray beacons = ad.getJSONArray("beacons");
				// A later beacon of the same type overwrites an earlier one, and types other than
				// view and click are skipped.
				for(int i=0; i<beacons.length(); i++){
					JSONObject beacon = beacons.getJSONObject(i);
					String beaconType = beacon.getString("type");
					if (beaconType.equals("view")) {
						tempAd.setBeaconsViewUrl(beacon.getString("url"));
					}else if (beaconType.equals("click")) {
						tempAd.setBeaconsClickUrl(beacon.getString("url"));
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    	return tempAd;
	}
	
	/**
	 * Reports nothing when the layout or activity is gone, the activity is finishing, or no
	 * listener is set. The double pixel sizes are cut to int by the cast, so 72.9 becomes 72.
	 */
	final void notifyAdResult(final boolean flag, final ViewGroup adview) {
		AdsMogoLayout adsMogoLayout = this.adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		Activity activity = adsMogoLayout.activityReference.get();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (adsMogoCoreListener != null) {
			if (!flag) {
				//Notify we have no ad
				adsMogoCoreListener.requestAdFail(adview);
			} else {
				//Notify we have ad
				adsMogoCoreListener.requestAdSuccess(adview, 56, (int)this.bannerWidthPx, (int)this.bannerHeightPx);
			}
		}
	}
	private static String escapeHtml(String s) {
		// htmlEncode escapes markup characters, so ad text cannot close the template's tags. A
		// null passes through, and String.format then prints "null".
		return s == null ? null : TextUtils.htmlEncode(s);
	}
	/**
	 * URL-encodes as UTF-8, so "a b" becomes "a+b". If the encoding is rejected, the input comes
	 * back unchanged.
	 */
	static String encodeUrl(String url) {
		try {
			url = URLEncoder.encode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
		}
		return url;
	}
	public final void renderAd() {
		AdsMogoLayout adsMogoLayout = this.adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		Activity activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		// The new WebView replaces adWebView before the ad is checked, so a failed render still
		// drops the previous view.
		adWebView = new WebView(activity);
		adWebView.getSettings().setJavaScriptEnabled(true);
		adWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		adWebView.setHorizontalScrollBarEnabled(false);
		adWebView.setVerticalScrollBarEnabled(false);
		if(weiQianAd == null){
			// Failure is reported with a null view.
			notifyAdResult(false, null);
			return;
		}
		String type = weiQianAd.getType();
		if (type == null || type.equals("")) {
			notifyAdResult(false, null);
			return;
		}
		String html = "";
		// 处理文字广告
		if (type.equals("text")) {
			// Text layout: a 320x48 box with a 42x42 icon from the ad url floated left, then the
			// headline and body as two paragraphs.
			html = String.format("<meta http-equiv='Content-Type' content="
					+ "'text/html; charset=UTF-8' />"
					+ "<style type='text/css'>*{padding:0px;margin:0px;} a:link{text-decoration:none;}</style>"
					+ "<div style='width:%sdpx;height:%sdpx; '>"
					+ "<img style='width:42dpx;height:42dpx;float:left;padding:3px;' src='%s'>"
					+ "<div style='height:50dpx;' ><p>%s</p><p>%s</p></div></div>", 320, 48,
					escapeHtml(weiQianAd.getUrl()), escapeHtml(weiQianAd.getHeadline()),
					escapeHtml(weiQianAd.getBody()));
			adWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

		} else if (type.equals("image")) { // 图片广告
			// Image layout: one 320x50 img whose source is the ad url.
			html = String
					.format("<meta http-equiv='Content-Type' content='text/html; charset=UTF-8' />"
							+ "<style type='text/css'>*{padding:0px;margin:0px;} </style>"
							+ "<img width='%s' height='%s' src='%s'></img>", 320, 50, escapeHtml(weiQianAd
							.getUrl()));
			adWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		} else {
			// Any other type loads the ad url itself as the page. parseAd has already rejected
			// "html".
			adWebView.loadUrl(weiQianAd.getUrl());
		}
		adWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		adWebView.setWebViewClient(new AdWebViewClient(this));
		adWebView.setWebChromeClient(new AdWebChromeClient());
		adWebView.setOnTouchListener(new AdTouchListener(this));
	}
    @Override
    public void handle() {
    	AdsMogoLayout adsMogoLayout = this.adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		Activity activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		// This WebView is only used to read the default user agent. It sits in a static field
		// shared by all instances, and is destroyed and let go once read, so it keeps no activity.
		uaWebView = new WebView(activity);
		// The user agent is encoded here because it goes into a query string.
		userAgent = encodeUrl(activity == null ? "" : uaWebView
				.getSettings().getUserAgentString());
		uaWebView.destroy();
		uaWebView = null;
		this.density = AdsMogoScreenCalc.getDensity(activity);
		// Height and width use the same 48 and 320 dp as the fixed sw and sh in adUrlFormat.
		this.bannerHeightPx = AdsMogoScreenCalc.convertToScreenPixels(48, this.density);
		this.bannerWidthPx = AdsMogoScreenCalc.convertToScreenPixels(320, this.density);
		adsMogoLayout.configCenter.adsMogoConfigDataList
				.getCurConfigData().getExtra();
		
		// A zero delay runs the request task as soon as the scheduler can, off the calling thread.
		adsMogoLayout.scheduler.schedule(new AdRequestTask(this,
				this.getRation()), 0, TimeUnit.SECONDS);
    }

}
