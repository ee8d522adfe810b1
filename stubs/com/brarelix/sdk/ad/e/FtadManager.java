/*
 * Stand-in for the banner ad engine of the bundled SDK: not the real engine. Its server protocol
 * is not in the code, so it fetches nothing: on start it hands each banner view a plain placeholder
 * picture ad (one solid colour), which the view shows and reports to the status listeners as it
 * would a real ad, again every interval seconds when the interval is above 0. It also stands for
 * the engine's full-screen ad: asked for one, it queues a plain placeholder picture ad.
 */
package com.brarelix.sdk.ad.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.brarelix.sdk.ad.data.AdContent;
import com.brarelix.sdk.ad.view.FtadBannerView;
import com.brarelix.sdk.ad.view.FullScreenAdView;
import com.brarelix.sdk.base.appinfo.AppInfo;
import com.brarelix.sdk.tool.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class FtadManager implements Runnable {
    private static final int PLACEHOLDER_COLOR = 0xff2e7d32;
    private static final int FULL_SCREEN_COLOR = 0xff1565c0;

    private final Context context;
    private final List<FtadBannerView> needers = new ArrayList<FtadBannerView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 0;
    private String publisherId;

    public FtadManager(Context context) {
        this.context = context;
    }

    /**
     * When full-screen ads are wanted and none is queued, queues a placeholder picture ad (showAd
     * scales it to the screen) whose impression goes to the ad server under AppInfo.getBaseUrl().
     */
    public static void fetchFullScreenAd() {
        if (FullScreenAdView.canShowAd()) {
            Bitmap picture = Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888);
            picture.eraseColor(FULL_SCREEN_COLOR);
            FullScreenAdView.addPending(new AdContent("4", AppInfo.getBaseUrl() + "fullscreenad", picture, null));
        }
    }

    public void addFtadNeeder(FtadBannerView view) {
        if (view != null && !needers.contains(view)) {
            needers.add(view);
        }
    }

    /**
     * Seconds between ads; 0 shows one ad only.
     */
    public void setDownloadInterval(int seconds) {
        interval = seconds;
    }

    public void setPublisherId(String id) {
        publisherId = id;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        int width = DeviceInfo.getScreenWidth(context);
        int height = AppInfo.getBannerHeight(context);
        for (FtadBannerView view : needers) {
            Bitmap picture = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
            picture.eraseColor(PLACEHOLDER_COLOR);
            view.receiveAd(new AdContent("4", null, picture, null));
        }
        if (interval > 0) {
            handler.postDelayed(this, interval * 1000L);
        }
    }
}
