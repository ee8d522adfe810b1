package com.brarelix.sdk.base.image;

import android.text.TextUtils;

import com.brarelix.sdk.base.view.FtWebView;
import com.brarelix.sdk.tool.net.HttpClient;

import org.apache.http.util.ByteArrayBuffer;

final class UrlFetchThread extends Thread
{
    private final FtWebView webView;
    private final String url;

    UrlFetchThread(final String url, final FtWebView webView)
    {
        super();

        this.url = url;
        this.webView = webView;
    }

    @Override
    public final void run()
    {
        String combinedUrl = url.replace("ftget://", "");
        int index = combinedUrl.indexOf("&url=http://");

        if (index == -1)
        {
            return;
        }

        // Parse combinedUrl String; the submit url starts after "&url=".
        String originalUrl = combinedUrl.substring(0, index);
        String submitUrl = combinedUrl.substring(index + 5);

        if (TextUtils.isEmpty(originalUrl) || TextUtils.isEmpty(submitUrl))
        {
            return;
        }

        String replacedOriginalUrl = WebUrlHandler.replaceUrlPlaceholders(webView, originalUrl);
        // The post goes ahead only when substitution changed the page url, or produced an empty
        // result; a url with no placeholders has nothing to report.
        boolean isOriginalUrlBeDealed = TextUtils.isEmpty(replacedOriginalUrl) || !originalUrl.equals(replacedOriginalUrl);
        if (!isOriginalUrlBeDealed)
        {
            return;
        }

        // Http request.
        ByteArrayBuffer dataBuffer = new ByteArrayBuffer(100);

        int result = HttpClient.postString(webView.getContext(), dataBuffer, submitUrl, replacedOriginalUrl);

        // Results from 200 to 399 count as success; anything else drops the response without
        // touching the view.
        if (result < 200 || result >= 400)
        {
            return;
        }

        // The thread cannot touch the WebView directly, so loading is handed to the view's message
        // queue.
        webView.post(new HtmlLoadTask(webView, dataBuffer));
    }
}
