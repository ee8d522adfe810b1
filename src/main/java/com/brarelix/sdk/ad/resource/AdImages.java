package com.brarelix.sdk.ad.resource;

import android.content.Context;
import android.graphics.Bitmap;

import com.brarelix.sdk.tool.bitmap.BitmapUtil;

public final class AdImages {

    /**
     * The close button of ads: the browser's close image (assets/ftbase).
     */
    public static final Bitmap getCloseBitmap(Context context) {
        return BitmapUtil.readBitmapFromAssets(context, "ftbase", "browser_close.png");
    }
}
