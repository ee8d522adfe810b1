package com.brarelix.sdk.wall2;

import com.brarelix.sdk.tool.net.HttpClient;
import com.brarelix.sdk.wall.FtWall;
import com.brarelix.sdk.wall.ad.AdResponse;
import com.brarelix.sdk.wall.ad.WallRequest;

final class DataLoadThread extends Thread {
	private WallView wall;

	DataLoadThread(WallView wall) {
		super();
		this.wall = wall;
	}

	@Override
	public final void run() {
		// A wall type that was never set defaults to 11.
		if (wall.wallType == 0)
			wall.wallType = FtWall.REQUEST_MYAPP_WALL;
		/* 获取壁纸数据 */
		WallRequest wallReq = new WallRequest();
		String requestUrl = WallRequest.buildRequest();
		String wallResponse = HttpClient.getPostString(wall.getContext(), requestUrl,
				wallReq.buildPositionParams(wall.getContext()).toString());
		final AdResponse adResponse = AdResponse.parse(wall.getContext(), wallResponse);
		// The data is stored and sorted on the UI thread, where the list reads it. It goes through
		// wallHandler, the queue that carries the list refresh (111), so it always comes first; a
		// view's own post waits for the view to be attached and could come after 111.
		wall.wallHandler.post(new Runnable() {
			@Override
			public final void run() {
				wall.setData(adResponse);
			}
		});
		if (wall.wallHandler != null) {
			wall.wallHandler.sendEmptyMessage(111);
		}
	}
}
