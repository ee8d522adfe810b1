/*
 * Receives download tasks through FtService and hands each one to TaskDispatcher. It merges only
 * with another DownloadService, and after that check the base class's own merge rules apply.
 */
package com.brarelix.sdk.wall2;

import com.brarelix.sdk.base.sys.ServiceHandler;
import com.brarelix.sdk.base.sys.TaskServiceHandler;
import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.wall.task.TaskDispatcher;

/**
 * Handles the download tasks sent through FtService.
 */
public class DownloadService extends TaskServiceHandler {

	@Override
	protected final void handleTask(PendingTask pendingTask) {
		TaskDispatcher.dispatch(context, pendingTask);
	}

	@Override
	public final boolean canMerge(ServiceHandler handler) {
		if(handler == null || !(handler instanceof DownloadService))
			return false;
		return super.canMerge(handler);
	}

}
