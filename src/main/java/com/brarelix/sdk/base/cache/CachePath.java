/*
 * Builds cache paths under a .ftad folder at the external storage root. The root is computed once
 * and reused by every later call.
 */
package com.brarelix.sdk.base.cache;

import android.os.Environment;

import com.brarelix.sdk.tool.StringUtils;

import java.io.File;

public final class CachePath {
    
    static String rootDir = null;
    
    public static final String getCachePath(String cacheDir) {
        ensureDir();
        return StringUtils.string(rootDir, cacheDir);
    }

    /**
     * Only builds the path string, creating no directory, and returns true in every case.
     */
    static final boolean ensureDir() {
        if(rootDir == null) {
            rootDir = Environment.getExternalStorageDirectory().getPath();
            if (!rootDir.endsWith(File.separator)) {
                rootDir = StringUtils.string(rootDir, File.separator);
            }
            rootDir = StringUtils.string(rootDir, ".ftad", File.separator);
        }
        return true;
    }
}
