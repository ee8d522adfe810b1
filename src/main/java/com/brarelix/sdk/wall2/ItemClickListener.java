/*
 * Handles taps on a row's action button, whose tag holds the row position. A clickable ad either
 * opens its installed app or requests a download through DownloadService and marks the ad pending.
 * An ad that is not clickable opens its click URL in BrowserView. Click statistics go out as
 * PendingTasks through TaskDispatcher.
 */
package com.brarelix.sdk.wall2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brarelix.sdk.base.log.SdkLog;
import com.brarelix.sdk.base.sys.FtActivity;
import com.brarelix.sdk.base.sys.FtService;
import com.brarelix.sdk.base.image.TrackingTokenGenerator;
import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.tool.app.FtUtils;
import com.brarelix.sdk.tool.storage.StorageUtil;
import com.brarelix.sdk.wall.ad.AdContent;
import com.brarelix.sdk.wall.task.TaskDispatcher;

final class ItemClickListener implements View.OnClickListener {

	private WallView wall;

	ItemClickListener(WallView wall) {
		this.wall = wall;
	}

	@Override
	public final void onClick(View view) {
		if (view == null || view.getTag() == null
				|| !(view.getTag() instanceof Integer)
				|| wall.data.getAds() == null)
			return;
		int position = (Integer) view.getTag();
		// Tags that no longer index the current ad list are ignored.
		if (position < 0 || position >= wall.data.getAds().size())
			return;
		AdContent adContent = wall.data.getAds().get(position);
		if (adContent == null)
			return;
		if (adContent.isClickable()) {
			// For clickable ads, the first click parameter is the package name used for the
			// installed check, the launch and the download bundle.
			String pkgName = adContent.getClickParam1();
			SdkLog.warning(WallView.TAG, position, " ", pkgName);
			if (FtUtils.isAppInstalled(wall.getContext(),
					pkgName)) {
				if (FtUtils.openApp(wall.getContext(),
						pkgName)) {
					// The statistic is sent only when the launch succeeded.
					PendingTask pendingTask = new PendingTask(
							"2", adContent.getClickStatUrl(),
							TrackingTokenGenerator.generate(4), 0);
					TaskDispatcher.dispatch(wall.getContext(),
							pendingTask);
				}
			} else {
				if (StorageUtil.canSdWrite()) {
					// Pending is set once a download is requested and cleared by
					// WallView.sortItems, so a repeat tap in between shows a toast instead of
					// starting a second download.
					if (adContent.isPending()) {
						Toast.makeText(wall.getContext(),
								"应用正在下载，请不要重复点击", Toast.LENGTH_SHORT)
								.show();
					} else {
						PendingTask pendingTask = new PendingTask(
								"2", adContent.getClickStatUrl(),
								TrackingTokenGenerator.generate(2), 0);
						TaskDispatcher.dispatch(wall.getContext(),
								pendingTask);
						Bundle bundle = new Bundle();
						bundle.putString("downloadclickstat", adContent
								.getClickStatUrl());
						bundle.putString("downloadpkgname", pkgName);
						bundle.putString("downloadtitle", adContent
								.getViewParam1());
						bundle.putString("downloadurl", adContent.getClickUrl());
						FtService.sendIntentToFtService(
								wall.getContext(), bundle,
								DownloadService.class);
						adContent.setPending(true);
					}
				} else {
					// Without writable external storage nothing is dispatched and the ad stays not
					// pending.
					Toast.makeText(wall.getContext(), "sd卡不可用，下载失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// BrowserViewFactory reads the url and clickstaturl keys set here.
			Bundle bundle = new Bundle();
			bundle.putString("url", adContent.getClickUrl());
			bundle.putString("clickstaturl", adContent.getClickStatUrl());
			FtActivity.sendIntentToFtActivity(wall.getContext(), bundle,
					BrowserViewFactory.class, 0);
		}
	}

}
