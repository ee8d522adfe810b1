/*
 * Turns a wall server reply into a list of AdContent. parse returns null for null text or invalid
 * JSON. Otherwise it records the session and user ids from the "ftad" object, then passes that
 * object to fillFrom to read the ads. The ads list starts empty, so valid JSON without "ftad" or
 * without ads yields an empty list rather than null.
 */
package com.brarelix.sdk.wall.ad;

import android.content.Context;
import android.text.TextUtils;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.base.task.PendingTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponse {
	private static final String TAG = AdResponse.class.getSimpleName();
	private ArrayList<AdContent> ads = new ArrayList<AdContent>();

	public static final AdResponse parse(Context ctx, String text) {
		AdResponse response = null;
		if (text != null) {
			JSONObject json = null;
			try {
				json = new JSONObject(text);
			} catch (JSONException e) {
				SdkLog.debug(TAG, e);
				return response;
			}

			response = new AdResponse();

			// get ft-ad
			JSONObject body = json.optJSONObject("ftad");
			if (body != null) {
				body.optString("version");
				// the session id is kept once it is set
				if (TextUtils.isEmpty(AppInfo.sessionId)) {
					AppInfo.sessionId = body.optString("sessionid");
				}
				// set ft ad user id
				AppInfo.saveUserId(ctx,
								body.optString("ftaduserid"));

				// fill response with ads data
				response = fillFrom(response, body);
			}
		}
		return response;
	}

	/**
	 * Changes and returns the same response object it is given. The ads are read from
	 * "adcontents", and the task entries from "tasks".
	 */
	private static AdResponse fillFrom(AdResponse response, JSONObject dataObj) {
		dataObj.optInt("adclickresult");

		// tasklist, parsed but not kept
		JSONObject taskNode = dataObj.optJSONObject("tasks");
		if (taskNode != null) {
			JSONArray tasks = taskNode.optJSONArray("task");
			if (tasks != null) {
				ArrayList taskList = new ArrayList();
				int size = tasks.length();
				for (int i = 0; i < size; i++) {
					// Each entry must be a JSON object, and tasktype and taskurl must be strings,
					// or the casts throw. Entries missing either field are skipped.
					JSONObject taskObj = (JSONObject) tasks.opt(i);
					if (taskObj != null) {
						String type = (String) taskObj.opt("tasktype");
						String url = (String) taskObj.opt("taskurl");
						if (type != null && url != null) {
							PendingTask task = new PendingTask(type, url, null,
											0);
							taskList.add(task);
						}
					}
				}
			}
		}

		// adlist
		JSONObject adNode = dataObj.optJSONObject("adcontents");
		if (adNode != null) {
			adNode.optInt("interval");
			JSONArray contents = adNode.optJSONArray("adcontent");
			if (contents != null) {
				ArrayList<AdContent> adList = new ArrayList<AdContent>();
				int size = contents.length();
				for (int i = 0; i < size; i++) {
					// A non-object entry gives null here, and fromJson then returns null, so the
					// entry is dropped. For example, [obj, 5, obj] yields two ads.
					JSONObject adObj = contents.optJSONObject(i);
					AdContent ad = AdContent.fromJson(adObj);
					if (ad != null) {
						adList.add(ad);
					}
				}
				// The initial empty list is replaced only when an "adcontent" array is present.
				response.ads = adList;
			}
		}
		return response;
	}

	public final ArrayList<AdContent> getAds() {
		return ads;
	}

}
