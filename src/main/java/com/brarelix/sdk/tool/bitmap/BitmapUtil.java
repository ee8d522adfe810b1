/*
 * Decodes bitmaps from bytes or app assets and rescales them. Every resize goes through the
 * private scale helper, which clamps each side to at least one pixel. When recycle is set, scale
 * recycles the source only if a different bitmap came back, and callers must stop using the source
 * after that.
 */
package com.brarelix.sdk.tool.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarelix.sdk.tool.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers. Every method accepts null and gives null back for it. With recycle set, the
 * source is recycled once a new bitmap has replaced it.
 */
public final class BitmapUtil {

    public static final Bitmap readBitmapFromByteArray(byte[] data) {
        // An empty array is treated like null, so the decoder never runs on zero bytes; bytes that
        // BitmapFactory cannot decode still give null.
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Reads assets/dir/name.
     */
    public static final Bitmap readBitmapFromAssets(Context context, String dir, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(dir + "/" + name);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.close(in);
        }
    }

    public static final Bitmap scaleBitmap(Bitmap src, float scale, boolean recycle) {
        if (src == null) {
            return null;
        }
        // Each side is rounded on its own: a 100x40 source at 0.01 gives 1x0, and scale raises
        // that to 1x1.
        return scale(src, Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale), recycle);
    }

    /**
     * Stretches the width only; the height stays.
     */
    public static final Bitmap scaleBitmapWidth(Bitmap src, int width, boolean recycle) {
        if (src == null) {
            return null;
        }
        return scale(src, width, src.getHeight(), recycle);
    }

    /**
     * Scales to the width, keeping the aspect ratio.
     */
    public static final Bitmap scaleBitmapToFitWidth(Bitmap src, int width, boolean recycle) {
        // A zero-width source comes back unscaled and is not recycled, since the height formula
        // divides by the width.
        if (src == null || src.getWidth() == 0) {
            return src;
        }
        // The float cast keeps the fraction until rounding: 200x100 fitted to width 50 gives
        // round(100 * 50 / 200f) = 25.
        return scale(src, width, Math.round((float) src.getHeight() * width / src.getWidth()), recycle);
    }

    public static final void recyle(Bitmap bitmap) {
        // Skipping already recycled bitmaps makes a repeated call harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private static Bitmap scale(Bitmap src, int width, int height, boolean recycle) {
        // createScaledBitmap rejects sizes below one, hence the clamp; the true argument turns on
        // filtering.
        Bitmap result = Bitmap.createScaledBitmap(src, Math.max(width, 1), Math.max(height, 1), true);
        // The platform can hand back src itself when the size is unchanged, and recycling it then
        // would leave the caller holding a recycled result.
        if (recycle && result != src) {
            recyle(src);
        }
        return result;
    }
}
