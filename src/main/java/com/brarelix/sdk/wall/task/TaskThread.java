/*
 * Executes one pending task off the caller's thread. It sends the wall request params with the
 * task's own params appended.
 */
package com.brarelix.sdk.wall.task;

import android.content.Context;

import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.base.task.TaskProcessor;
import com.brarelix.sdk.wall.ad.WallRequest;

final class TaskThread extends Thread {
	private final Context context;
	private final PendingTask task;

	TaskThread(Context ctx, PendingTask task) {
		this.context = ctx;
		this.task = task;
	}

	@Override
	public final void run() {
		String params = WallRequest.buildParams(context).append(task.taskParams)
						.toString();
		// If execution reports failure, the task is saved back to the wall task store.
		if (!TaskProcessor.execute(context, task, params)) {
			TaskStore.save(context, task);
		}
	}

}
