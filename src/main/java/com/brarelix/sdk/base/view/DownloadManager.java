package com.brarelix.sdk.base.view;

/**
 * Takes the downloads and tracking requests of an FtWebView's ftdown:// commands and attachments.
 */
public interface DownloadManager {
    public void startDownload(String url);

    public void startPackageDownload(String url, String packageName, String cpcRequest, String cpaRequest);

    public void processCpaReq(String requestUrl, int cpaType);

    public void processCpcReq(String requestUrl);
}
