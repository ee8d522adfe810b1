package com.brarelix.sdk.base.task;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tracking request waiting to be sent: its type, the URL to request, the parameters that go
 * after the common ones (beginning with "&"), and how often it was tried.
 */
public class PendingTask {
    public String taskType;
    public String taskUrl;
    public String taskParams;
    public int tries;

    public PendingTask(String taskType, String taskUrl, String taskParams, int tries) {
        this.taskType = taskType;
        this.taskUrl = taskUrl;
        this.taskParams = taskParams == null ? "" : taskParams;
        this.tries = tries;
    }

    final JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", taskType).put("url", taskUrl).put("params", taskParams)
                .put("tries", tries);
    }
}
