package com.brarelix.sdk.base.image;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A file name for an image URL: the prefix and the URL's MD5 in hex. Null for an empty URL.
 */
public final class ImageNameResolver {

    public static final String buildImageName(String url, String prefix) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
