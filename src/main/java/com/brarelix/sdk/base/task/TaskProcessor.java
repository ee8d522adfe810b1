package com.brarelix.sdk.base.task;

import android.content.Context;

import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.net.HttpClient;

public final class TaskProcessor {

    /**
     * POSTs params to the task's URL. True when the server answered 2xx or 3xx, or when there is
     * nothing to send (no http URL); false when the request must be tried again.
     */
    public static final boolean execute(Context ctx, PendingTask task, String params) {
        if (task == null || !StringUtils.isStringBeHttpUrl(task.taskUrl)) {
            return true;
        }
        task.tries++;
        int status = HttpClient.postString(ctx, null, task.taskUrl, params);
        return status >= 200 && status < 400;
    }
}
