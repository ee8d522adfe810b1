package com.brarelix.sdk.ad.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.sdk.wall2.WallView;

/**
 * The views of one wall row, kept in the row's tag.
 */
public final class ItemViewHolder {
    public ImageView icon;
    public TextView button;
    public TextView name;
    public TextView desc;
    public TextView size;

    public ItemViewHolder(WallView wall) {
    }
}
