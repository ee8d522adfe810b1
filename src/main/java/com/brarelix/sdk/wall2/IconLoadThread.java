/*
 * Fetches ad icons off the UI thread after the ad data arrives. Each http view URL is looked up in
 * ImageCache, or else downloaded and cached; the icon is then scaled and stored on its AdContent.
 * Each stored icon sends message 112, so WallHandler refreshes the list as icons arrive.
 */
package com.brarelix.sdk.wall2;

import android.graphics.Bitmap;

import com.brarelix.sdk.base.cache.ImageCache;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.bitmap.BitmapUtil;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.net.HttpClient;
import com.brarelix.sdk.wall.ad.AdContent;

final class IconLoadThread extends Thread {

	private WallView wall;

	IconLoadThread(WallView wall) {
		super();
		this.wall = wall;
	}

	@Override
	public final void run() {
		if (wall.data == null || wall.data.getAds() == null
				|| wall.data.getAds().size() <= 0)
			return;
		for (int i = 0; i < wall.data.getAds().size(); i++) {
			AdContent adContent = wall.data.getAds().get(i);
			// Entries without an http view URL keep the default icon that the adapter shows.
			if (adContent == null
					|| !StringUtils.isStringBeHttpUrl(adContent.getViewUrl()))
				continue;
			Bitmap icon = ImageCache.loadBitmap(adContent.getViewUrl());
			if (icon == null) {
				byte[] data = HttpClient.getData(wall.getContext(), adContent
						.getViewUrl());
				icon = BitmapUtil.readBitmapFromByteArray(data);
				if (icon != null) {
					// Raw bytes are cached only when they decode to a bitmap, so a failed download
					// is tried again on the next load.
					ImageCache.saveBitmap(adContent.getViewUrl(), data);
				}
			}
			if (icon != null) {
				/* scale the icon to 3/20 of the screen width */
				if (icon.getWidth() != DeviceInfo
						.getScreenWidth(wall.getContext())
						* 3 / 20) {
					// Icons already 3/20 of the screen wide are kept as they are; at a screen
					// width of 720 the target width is 108 pixels.
					icon = BitmapUtil.scaleBitmapToFitWidth(icon, DeviceInfo
							.getScreenWidth(wall.getContext())
							* 3 / 20, true);
				}
				adContent.setImage(icon);
				if (wall.wallHandler != null) {
					wall.wallHandler.sendEmptyMessage(112);
				}
			}
		}
	}

}
