package com.brarelix.sdk.tool.storage;

import android.os.Environment;

public final class StorageUtil {

    /**
     * True when external storage is mounted for writing.
     */
    public static final boolean canSdWrite() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
