/*
 * Runs on the UI thread for WallView. Message 111, sent after the data loads, refreshes the list,
 * starts IconLoadThread and hides the progress bar. Message 112, sent after each icon, refreshes
 * the list and hides the bar.
 */
package com.brarelix.sdk.wall2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class WallHandler extends Handler {

	private WallView wall;

	WallHandler(WallView wall) {
		super();
		this.wall = wall;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			if (wall.adapter != null)
				wall.adapter.notifyDataSetChanged();
			new IconLoadThread(wall).start();
			if (wall.progressBar != null)
				wall.progressBar.setVisibility(View.GONE);
			break;
		case 112:
			if (wall.adapter != null)
				wall.adapter.notifyDataSetChanged();
			if (wall.progressBar != null)
				wall.progressBar.setVisibility(View.GONE);
			break;
		}
	}

}
