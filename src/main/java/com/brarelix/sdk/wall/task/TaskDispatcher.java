/*
 * Runs a pending task on a new thread when the network is available, otherwise saves it for later.
 */
package com.brarelix.sdk.wall.task;

import android.content.Context;

import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.tool.device.NetworkUtil;

public final class TaskDispatcher {

	public static final void dispatch(Context ctx, PendingTask task) {
		if (NetworkUtil.isNetworkAvailable(ctx)) {
			new TaskThread(ctx, task).start();
		} else {
			TaskStore.save(ctx, task);
		}
	}

}
