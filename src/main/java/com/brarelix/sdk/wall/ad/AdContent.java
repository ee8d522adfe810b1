/*
 * Models one wall ad parsed from a JSON object, with its view and click URLs, their parameters and
 * a click type. It also carries display state (image, viewed, pending) that callers set after
 * parsing. fromJson builds each instance and logs every parsed field at info level.
 */
package com.brarelix.sdk.wall.ad;

import android.graphics.Bitmap;

import com.brarelix.sdk.base.log.SdkLog;

import org.json.JSONObject;

public class AdContent {
	private static final String TAG = AdContent.class.getSimpleName();
	private Bitmap image;
	private String adOfferId;
	private String viewUrl;
	private String viewParam1;
	private String viewParam2;
	private String viewParam3;
	private String viewStatUrl;
	private String clickType;
	private String clickUrl;
	private String clickParam1;
	private String clickParam2;
	private String clickParam3;
	private String clickStatUrl;
	private boolean viewed;
	/**
	 * Ads start out clickable; only a click type of "1" turns this off in fromJson.
	 */
	private boolean clickable = true;
	private boolean pending = false;

	/**
	 * Returns null for a null object. Otherwise each field is read with optString, so a missing
	 * key gives an empty string rather than null.
	 */
	public static final AdContent fromJson(JSONObject obj) {
		AdContent ad = null;
		if (obj != null) {
			ad = new AdContent();

			ad.adOfferId = obj.optString("aoid");

			ad.viewUrl = obj.optString("adviewurl1");
			ad.viewParam1 = obj.optString("adviewparam1");
			ad.viewParam2 = obj.optString("adviewparam2");
			ad.viewParam3 = obj.optString("adviewparam3");
			ad.viewStatUrl = obj.optString("adviewstaturl1");

			ad.clickType = obj.optString("adclicktype");
			// Only the exact value "1" makes the ad unclickable; any other type, including an
			// empty one from a missing key, leaves it clickable.
			if ("1".equals(ad.clickType)) {
				ad.clickable = false;
			}
			ad.clickUrl = obj.optString("adclickurl1");
			ad.clickParam1 = obj.optString("adclickparam1");
			ad.clickParam2 = obj.optString("adclickparam2");
			ad.clickParam3 = obj.optString("adclickparam3");
			ad.clickStatUrl = obj.optString("adclickstaturl1");

			SdkLog.info(TAG, "aoid:", ad.adOfferId);

			SdkLog.info(TAG, "adviewurl1:", ad.viewUrl);
			SdkLog.info(TAG, "adviewparam1:", ad.viewParam1);
			SdkLog.info(TAG, "adviewparam2:", ad.viewParam2);
			SdkLog.info(TAG, "adviewparam3:", ad.viewParam3);
			SdkLog.info(TAG, "adviewstaturl1:", ad.viewStatUrl);

			SdkLog.info(TAG, "adclicktype:", ad.clickType);
			SdkLog.info(TAG, "adclickurl1:", ad.clickUrl);
			SdkLog.info(TAG, "adclickparam1:", ad.clickParam1);
			SdkLog.info(TAG, "adclickparam2:", ad.clickParam2);
			SdkLog.info(TAG, "adclickparam3:", ad.clickParam3);
			SdkLog.info(TAG, "adclickstaturl1", ad.clickStatUrl);
		}
		return ad;
	}

	/**
	 * The image is never parsed from JSON and stays null until a caller sets it.
	 */
	public final Bitmap getImage() {
		return image;
	}

	public final void setImage(Bitmap image) {
		this.image = image;
	}

	public final String getViewUrl() {
		return viewUrl;
	}

	/**
	 * Starts false and changes only through setViewed.
	 */
	public final boolean isViewed() {
		return viewed;
	}

	public final void setViewed(boolean viewed) {
		this.viewed = viewed;
	}

	public final String getViewParam1() {
		return viewParam1;
	}

	/**
	 * Starts false and changes only through setPending.
	 */
	public final boolean isPending() {
		return pending;
	}

	public final void setPending(boolean pending) {
		this.pending = pending;
	}

	public final boolean isClickable() {
		return clickable;
	}

	public final String getViewParam2() {
		return viewParam2;
	}

	public final String getViewParam3() {
		return viewParam3;
	}

	public final String getClickUrl() {
		return clickUrl;
	}

	public final String getClickParam1() {
		return clickParam1;
	}

	public final String getClickStatUrl() {
		return clickStatUrl;
	}

	public final String getClickType() {
		return clickType;
	}

}
