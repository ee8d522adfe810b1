/*
 * Connects the browser's downloads to the SDK's download and tracking paths. A package download
 * first sends its click request, then packs the URL, package name, title and follow-up request
 * into a bundle that FtService runs through DownloadService. Click and action requests each become
 * a type "2" PendingTask handed to TaskDispatcher.
 */
package com.brarelix.sdk.base.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarelix.sdk.base.image.TrackingTokenGenerator;
import com.brarelix.sdk.base.sys.FtService;
import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.wall.task.TaskDispatcher;
import com.brarelix.sdk.wall2.DownloadService;

/**
 * The browser's download manager: downloads go to DownloadService through FtService, as from the
 * wall's download button, and the click and action requests go out as tracking tasks.
 */
final class BrowserDownloadManager implements DownloadManager {
    private final Context context;

    BrowserDownloadManager(Context context) {
        this.context = context;
    }

    @Override
    public final void startDownload(String url) {
        // A plain download has no package or tracking requests, so only the download itself goes
        // out.
        startPackageDownload(url, "", "", "");
    }

    @Override
    public final void startPackageDownload(String url, String packageName, String cpcRequest, String cpaRequest) {
        // The click request is sent before the download starts and is skipped when empty.
        if (!TextUtils.isEmpty(cpcRequest)) {
            processCpcReq(cpcRequest);
        }
        Bundle bundle = new Bundle();
        bundle.putString("downloadclickstat", cpaRequest);
        bundle.putString("downloadpkgname", packageName);
        // Without a package name the title is the URL's last path segment, the same fallback used
        // for the file name.
        bundle.putString("downloadtitle", TextUtils.isEmpty(packageName) ? Uri.parse(url).getLastPathSegment() : packageName);
        bundle.putString("downloadurl", url);
        FtService.sendIntentToFtService(context, bundle, DownloadService.class);
    }

    @Override
    public final void processCpaReq(String requestUrl, int cpaType) {
        // cpaType becomes "&action=n", e.g. 4 for an opened app.
        TaskDispatcher.dispatch(context, new PendingTask("2", requestUrl, TrackingTokenGenerator.generate(cpaType), 0));
    }

    @Override
    public final void processCpcReq(String requestUrl) {
        // Clicks are always sent as action 2, download clicked.
        TaskDispatcher.dispatch(context, new PendingTask("2", requestUrl, TrackingTokenGenerator.generate(2), 0));
    }
}
