/*
 * Feeds WallView's ad list to the ListView as one AppItemView per ad. New rows get a holder stored
 * as the view tag and the shared click listener on their button, and recycled rows reuse that
 * holder. Each call rebinds the icon, texts and button state from the AdContent at that position.
 */
package com.brarelix.sdk.wall2;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarelix.sdk.ad.view.ItemViewHolder;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.wall.ad.AdContent;

public final class WallAdapter extends BaseAdapter {

	private WallView wall;

	public WallAdapter(WallView wall) {
		super();
		this.wall = wall;
	}

	@Override
	public final int getCount() {
		// The count stays zero while data is still loading, so no row is requested before ads
		// exist.
		return wall.data != null && wall.data.getAds() != null ? wall.data
				.getAds().size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// Items are identified by position only; the ad itself is read from wall.data.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ItemViewHolder holder;
		if (view == null) {
			AppItemView itemView = new AppItemView(wall.getContext());
			view = itemView;
			holder = new ItemViewHolder(wall);
			view.setTag(holder);

			itemView
					.setBackgroundDrawable(new BitmapDrawable(wall.lineBgBitmap));

			holder.icon = itemView.getIcon();
			holder.button = itemView.getButton();
			holder.name = itemView.getName();
			holder.desc = itemView.getDesc();
			holder.size = itemView.getSize();

			holder.icon.setImageBitmap(wall.defaultIcon);

			holder.button.setTag(Integer.valueOf(position));
			holder.button.setOnClickListener(wall.itemClickListener);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		if (position < 0 || position >= wall.data.getAds().size()) {
			return view;
		}
		// The tag is reset on every bind because a recycled row still carries an older position,
		// and ItemClickListener reads the position from it.
		holder.button.setTag(Integer.valueOf(position));
		AdContent adContent = wall.data.getAds().get(position);
		if (adContent.getImage() != null)
			holder.icon.setImageBitmap(adContent.getImage());
		else
			holder.icon.setImageBitmap(wall.defaultIcon);
		holder.name.setText(adContent.getViewParam1());
		holder.desc.setText(adContent.getViewParam2());

		// Only ads with click type "2" show a size line; other ads clear the line so a recycled
		// row drops its old text.
		if ("2".equals(adContent.getClickType())) {
			holder.size.setText(StringUtils.string(
					"大小:" + adContent.getViewParam3()));
		} else {
			holder.size.setText("");
		}

		holder.button.setTag(Integer.valueOf(position));
		// Installed apps, which sortItems marks as viewed, and ads that are not clickable get the
		// open label and bitmap; the rest get the download label and bitmap.
		if (adContent.isViewed() || !adContent.isClickable()) {
			holder.button.setText("打开");
			holder.button.setTextColor(Color.WHITE);
			holder.button.setBackgroundDrawable(new BitmapDrawable(wall.getResources(),
					wall.openBitmap));
		} else {
			holder.button.setText("下载");
			holder.button.setTextColor(Color.WHITE);
			holder.button.setBackgroundDrawable(new BitmapDrawable(wall.getResources(),
					wall.downBitmap));
		}
		return view;
	}

}
