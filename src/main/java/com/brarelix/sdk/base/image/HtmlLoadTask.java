/*
 * Runnable that renders a downloaded byte buffer in an FtWebView as an HTML page; UrlFetchThread
 * posts it so the load runs on the view's UI thread.
 */
package com.brarelix.sdk.base.image;

import com.brarelix.sdk.base.view.FtWebView;
import com.brarelix.sdk.tool.StringUtils;

import org.apache.http.util.ByteArrayBuffer;

final class HtmlLoadTask implements Runnable
{
    private final ByteArrayBuffer buffer;
    private final FtWebView webView;

    HtmlLoadTask(final FtWebView webView, final ByteArrayBuffer buffer)
    {
        super();

        this.webView = webView;
        this.buffer = buffer;
    }

    @Override
    public final void run()
    {
        // The buffer is fully filled before this task is posted, so the whole response body is
        // converted in one go.
        String htmlCodes = StringUtils.byteToString(buffer.toByteArray());
        String mimeType = "text/html";
        String encoding = "UTF-8";

        webView.loadData(htmlCodes, mimeType, encoding);
    }
}
