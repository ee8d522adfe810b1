package com.brarelix.sdk.tool.net;

import android.content.Context;

import com.brarelix.sdk.tool.StreamUtils;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.log.Log;

import org.apache.http.util.ByteArrayBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP for the SDK's worker threads, sending the web view's user agent. Never call it on the
 * UI thread.
 */
public final class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();

    /**
     * POSTs body as a form and returns the answer as text, or null on any failure.
     */
    public static final String getPostString(Context context, String url, String body) {
        ByteArrayBuffer out = new ByteArrayBuffer(1024);
        int status = postString(context, out, url, body);
        return status >= 200 && status < 300 ? StringUtils.byteToString(out.toByteArray()) : null;
    }

    /**
     * GETs url; null on any failure or an answer other than 2xx.
     */
    public static final byte[] getData(Context context, String url) {
        HttpURLConnection conn = null;
        try {
            conn = open(context, url);
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return StreamUtils.getContentsFromInputStream(in);
            } finally {
                StreamUtils.close(in);
            }
        } catch (IOException e) {
            Log.w(TAG, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * POSTs body as a form, appends the answer's bytes to out and returns the HTTP status, or -1 when
     * no answer came.
     */
    public static final int postString(Context context, ByteArrayBuffer out, String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = open(context, url);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write((body == null ? "" : body).getBytes("UTF-8"));
            os.close();
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                byte[] data = StreamUtils.getContentsFromInputStream(in);
                StreamUtils.close(in);
                if (out != null && data != null) {
                    out.append(data, 0, data.length);
                }
            }
            return status;
        } catch (IOException e) {
            Log.w(TAG, e);
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * A GET connection to url with the SDK's timeouts and user agent.
     */
    public static final HttpURLConnection open(Context context, String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(30000);
        String ua = DeviceInfo.getSystemWebUa(context);
        if (ua != null) {
            conn.setRequestProperty("User-Agent", ua);
        }
        return conn;
    }
}
