/*
 * Stores downloaded ad images as files under the adimage folder of the cache root, named by
 * ImageNameResolver from the image URL, and decodes them back to bitmaps. saveBitmap writes only
 * data that decodes, and clearExpired removes old files by modification time.
 */
package com.brarelix.sdk.base.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brarelix.sdk.base.image.ImageNameResolver;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.bitmap.BitmapUtil;
import com.brarelix.sdk.tool.file.FileUtil;

import java.io.File;

public final class ImageCache {
    
    private static String imageDir = "adimage";
    
    /**
     * When no name can be built, no file is read and null data is passed to the decoder.
     */
    public static final Bitmap loadBitmap(String imageUrl) {
        String imageKey = ImageNameResolver.buildImageName(imageUrl, "Fractal");
        byte[] data = null;
        String path = imageDir;
        if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(imageKey)) {
            CachePath.ensureDir();
            data = FileUtil.getDataFromFile(StringUtils.string(CachePath.rootDir, path), imageKey, true);
        }
        
        Bitmap bitmap = BitmapUtil.readBitmapFromByteArray(data);
        return bitmap;
    }

    /**
     * Data is decoded first, so bytes that do not decode are neither cached nor returned. The
     * decoded bitmap is returned even when no file is written.
     */
    public static final Bitmap saveBitmap(String imageUrl, byte[] data) {
        Bitmap bitmap = BitmapUtil.readBitmapFromByteArray(data);
        if(bitmap == null) {
            return null;
        }

        String imageKey = ImageNameResolver.buildImageName(imageUrl, "Fractal");
        String path = imageDir;
        if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(imageKey)) {
            CachePath.ensureDir();
            FileUtil.saveDataToFile(data, StringUtils.string(CachePath.rootDir, path), imageKey);
        }
        
        return bitmap;
    }
    
    public static final void clearExpired() {
        long now = System.currentTimeMillis();
        // getCachePath gives the same folder that loadBitmap and saveBitmap build, but without a
        // trailing separator.
        File[] files = FileUtil.listFile(CachePath.getCachePath(imageDir));
        if(files != null) {
            for(File f : files) {
                // files older than ten days are removed
                if(f != null && now - f.lastModified() > 864000000L) {
                    FileUtil.deleteFile(f);
                }
            }
        }
    }
}
