package com.brarelix.sdk.wall.task;

import android.content.Context;

import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.tool.device.NetworkInfo2;

public final class TaskDispatcher {

	/**
	 * Without a network, the task is saved instead of sent.
	 */
	public static final void dispatch(Context ctx, PendingTask task) {
		if (NetworkInfo2.isNetworkAvailable(ctx)) {
			new TaskThread(ctx, task).start();
		} else {
			TaskStore.save(ctx, task);
		}
	}

}
