/*
 * Saves wall tasks through the base task store under the "wallsdktasklist" key, with callers
 * synchronized on this class.
 */
package com.brarelix.sdk.wall.task;

import android.content.Context;

import com.brarelix.sdk.base.task.PendingTask;

public final class TaskStore {

	public static final synchronized void save(Context ctx, PendingTask task) {
		com.brarelix.sdk.base.task.TaskStore.saveTask(ctx, task, "wallsdktasklist");
	}
}
