package com.brarelix.sdk.base.task;

import android.content.Context;

import com.brarelix.sdk.base.cache.SdkConfig;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps tasks that could not be sent, as a JSON array under a list key of the SDK's settings.
 */
public final class TaskStore {

    public static final synchronized void saveTask(Context ctx, PendingTask task, String listKey) {
        if (ctx == null || task == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray(SdkConfig.getString(ctx, listKey, "[]"));
            list.put(task.toJson());
            SdkConfig.saveString(ctx, listKey, list.toString());
        } catch (JSONException e) {
            // a damaged list is replaced by this task alone
            try {
                SdkConfig.saveString(ctx, listKey, new JSONArray().put(task.toJson()).toString());
            } catch (JSONException ignored) {
            }
        }
    }
}
