/*
 * Subclasses supply handleTask. FtService runs handle on this handler's worker thread, one bundle
 * at a time. handle picks the target file, streams the HTTP body into it while a Notifier turns
 * the copy's progress into a percentage on a notification. On failure it deletes the file and
 * shows a failure notice. On success it opens the installer and passes the follow-up tracking task
 * on.
 */
package com.brarelix.sdk.base.sys;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.base.image.TrackingTokenGenerator;
import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.tool.StreamUtils;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.download.DownloadCallback;
import com.brarelix.sdk.tool.net.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Downloads an app: fetches "downloadurl" to the download folder of external storage with a
 * progress notification (layout ftnotification), asks the package installer to install it, and
 * hands the follow-up tracking task ("downloadclickstat", action 3) to handleTask.
 */
public abstract class TaskServiceHandler extends ServiceHandler {
    /**
     * Notification channel id; Notifier creates the channel before its first notify, and creating
     * an existing channel again changes nothing.
     */
    private static final String CHANNEL = "ftdownload";

    protected abstract void handleTask(PendingTask pendingTask);

    @Override
    protected void handle(Bundle data) {
        String url = data.getString("downloadurl");
        // A bundle without an http URL is dropped silently, with no notification.
        if (!StringUtils.isStringBeHttpUrl(url)) {
            return;
        }
        String pkgName = data.getString("downloadpkgname");
        String title = data.getString("downloadtitle");
        String name = TextUtils.isEmpty(pkgName) ? Uri.parse(url).getLastPathSegment() : pkgName + ".apk";
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        File file = new File(dir, name == null ? "download.apk" : name);

        // The URL's hash code is the notification id, so progress, success and failure of one URL
        // share one notification.
        Notifier notifier = new Notifier(url.hashCode(), title);
        boolean done = false;
        HttpURLConnection conn = null;
        FileOutputStream fos = null;
        try {
            conn = HttpClient.open(context, url);
            // Only a 2xx answer is written; any other status leaves done false and takes the
            // failure path.
            if (conn.getResponseCode() / 100 == 2) {
                // getContentLength is -1 when the length is unknown, which Notifier shows as 0
                // percent throughout.
                notifier.total = conn.getContentLength();
                fos = new FileOutputStream(file);
                done = StreamUtils.getDataFromInputStreamToFile(conn.getInputStream(), fos, notifier);
            }
        } catch (IOException e) {
            done = false;
        } finally {
            // Closed before the delete or the install so the file on disk is complete.
            StreamUtils.close(fos);
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (!done) {
            file.delete();
            // Shown with the same id as the progress, replacing it, and not ongoing so the user
            // can dismiss it.
            notifier.show(title + " 下载失败", 0, false);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because the context is the service, not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
        String clickStat = data.getString("downloadclickstat");
        if (StringUtils.isStringBeHttpUrl(clickStat)) {
            // Type "2" with action 3, download finished; handleTask decides how it is sent.
            handleTask(new PendingTask("2", clickStat, TrackingTokenGenerator.generate(3), 0));
        }
    }

    /**
     * The download's notification, updated at each whole percent.
     */
    private final class Notifier implements DownloadCallback {
        private final int id;
        private final String title;
        private final NotificationManager manager;
        /**
         * Set by handle from the content length before the copy starts.
         */
        int total = -1;
        /**
         * Starts at -1 so the first progress call always updates the notification.
         */
        private int percent = -1;

        Notifier(int id, String title) {
            this.id = id;
            this.title = title;
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "download",
                    NotificationManager.IMPORTANCE_LOW));
            show(title, 0, true);
        }

        final void show(String text, int progress, boolean ongoing) {
            RemoteViews views = new RemoteViews(context.getPackageName(), id("layout", "ftnotification"));
            views.setImageViewResource(id("id", "ftnotification_icon"), AppInfo.getNotificationIcon(context));
            views.setTextViewText(id("id", "ftnotification_title"), text);
            views.setProgressBar(id("id", "ftnotification_progress"), 100, progress, false);
            Notification notification = new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(AppInfo.getNotificationIcon(context)).setContent(views).setOngoing(ongoing)
                    .build();
            manager.notify(id, notification);
        }

        private int id(String type, String name) {
            return StringUtils.getResourcesId(context, type, name);
        }

        @Override
        public void onDownProgressChanged(int current) {
            // Multiplied as long so large files don't overflow: 150,000,000 of 300,000,000 gives
            // 50. Only a change of whole percent redraws.
            int now = total > 0 ? (int) (current * 100L / total) : 0;
            if (now != percent) {
                percent = now;
                show(title, now, true);
            }
        }

        @Override
        public void onDownFinished() {
            // Shown at 100 and no longer ongoing.
            show(title + " 下载完成", 100, false);
        }

        /**
         * Left empty; handle shows the failure notice when the copy does not report success.
         */
        @Override
        public void onDownFailed() {
        }
    }
}
