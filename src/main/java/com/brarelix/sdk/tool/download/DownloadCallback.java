package com.brarelix.sdk.tool.download;

/**
 * Progress of StreamUtils.getDataFromInputStreamToFile; progress is the byte count so far.
 */
public interface DownloadCallback {
    public void onDownProgressChanged(int current);

    public void onDownFinished();

    public void onDownFailed();
}
