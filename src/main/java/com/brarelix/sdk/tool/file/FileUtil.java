/*
 * Reads and writes whole files as byte arrays through StreamUtils, turning any I/O failure into
 * null or false instead of an exception. The touch option renews a file's modification time on
 * each read.
 */
package com.brarelix.sdk.tool.file;

import com.brarelix.sdk.tool.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {

    /**
     * Null when the file is absent or unreadable. With touch set, the file's time is renewed, so a
     * file still in use does not expire.
     */
    public static final byte[] getDataFromFile(String dir, String name, boolean touch) {
        File file = new File(dir, name);
        // Missing paths and directories both fail isFile, so neither is opened.
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = StreamUtils.getContentsFromInputStream(in);
            if (touch) {
                // Runs only after a complete read, so a failed read leaves the time unchanged.
                file.setLastModified(System.currentTimeMillis());
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.close(in);
        }
    }

    public static final boolean saveDataToFile(byte[] data, String dir, String name) {
        if (data == null) {
            return false;
        }
        File folder = new File(dir);
        // If the folder cannot be made, opening the file throws and the method returns false.
        folder.mkdirs();
        FileOutputStream out = null;
        try {
            // An existing file of that name is truncated and overwritten.
            out = new FileOutputStream(new File(folder, name));
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            StreamUtils.close(out);
        }
    }

    public static final File[] listFile(String dir) {
        // Null when dir is not a directory or cannot be read.
        return new File(dir).listFiles();
    }

    public static final boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
