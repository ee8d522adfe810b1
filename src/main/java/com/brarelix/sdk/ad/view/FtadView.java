/*
 * Shows picture ads inside a RelativeLayout that holds an ad image and a close button. An ad
 * engine calls receiveAd from any thread, which stores the ad under this view's lock, tells the
 * listeners it was received and sends message 10 to the view's handler. refreshAd takes the stored
 * ad, checks it, and either shows its bitmap or reports a content error. onClick reports image
 * clicks and closes to the same listeners.
 */
package com.brarelix.sdk.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarelix.sdk.ad.AdListener;
import com.brarelix.sdk.ad.AdState;
import com.brarelix.sdk.ad.data.AdContent;
import com.brarelix.sdk.ad.data.AdError;
import com.brarelix.sdk.ad.resource.AdImages;
import com.brarelix.sdk.tool.view.ViewUtil;

/**
 * Shows the picture ads that an ad engine hands it, one at a time, with an optional close button,
 * and tells the status listeners (ad.FtadFacade.addFtadStatusListener) under its identify. Make it on the
 * UI thread.
 */
public class FtadView extends RelativeLayout implements View.OnClickListener {
    private final ViewHandler handler = new ViewHandler(this);
    private final ImageView adImage;
    private final ImageView closeButton;
    /**
     * Empty until setAdIdentify is called; every listener callback gets this value.
     */
    private String adIdentify = "";
    private boolean showCloseButton = true;
    /**
     * The latest received ad not yet taken; guarded by this view's lock because receiveAd may run
     * off the UI thread.
     */
    private AdContent nextAd;

    public FtadView(Context context) {
        super(context);
        adImage = new ImageView(context);
        adImage.setOnClickListener(this);
        addView(adImage, ViewUtil.wwlayout);
        closeButton = new ImageView(context);
        closeButton.setOnClickListener(this);
        // Hidden at first; only refreshAd makes it visible.
        closeButton.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(ViewUtil.wwlayout);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_TOP);
        // Added after the image, so RelativeLayout draws it on top of the image at the top right
        // corner.
        addView(closeButton, params);
    }

    public final void setAdIdentify(String adIdentify) {
        this.adIdentify = adIdentify;
    }

    public final void setShowCloseButton(boolean show) {
        showCloseButton = show;
    }

    /**
     * Takes the engine's next ad (on any thread); it is shown on the UI thread.
     */
    public final void receiveAd(AdContent ad) {
        synchronized (this) {
            // Only the latest ad is kept, so an ad replaced before it is taken is never shown.
            nextAd = ad;
        }
        // Success is reported when the ad arrives, before it is checked or shown.
        for (AdListener l : AdState.listeners) {
            l.onReceiveAdSuccess(adIdentify);
        }
        handler.sendEmptyMessage(10);
    }

    final void refreshAd() {
        AdContent ad;
        synchronized (this) {
            ad = nextAd;
            // Cleared under the same lock so each stored ad is taken once; a refresh with no new
            // ad finds null.
            nextAd = null;
        }
        // Only content of type "4" is shown; anything else is reported as ad_content_error and the
        // view stays as it was.
        if (!AdContent.isValid(ad) || !"4".equals(ad.getContentType())) {
            for (AdListener l : AdState.listeners) {
                l.onShowAdFailed(adIdentify, AdError.ad_content_error);
            }
            return;
        }
        adImage.setImageBitmap(ad.getBitmap());
        // Read at refresh time, so setShowCloseButton affects the next ad shown, not one already
        // on screen.
        if (showCloseButton) {
            closeButton.setImageBitmap(AdImages.getCloseBitmap(getContext()));
            closeButton.setVisibility(View.VISIBLE);
        }
        // This undoes a close, which had set the view to GONE.
        setVisibility(View.VISIBLE);
        for (AdListener l : AdState.listeners) {
            l.onShowAdSuccess(adIdentify);
        }
    }

    @Override
    public void onClick(View v) {
        // The view is hidden before the listeners are told, so they already see it gone.
        if (v == closeButton) {
            setVisibility(View.GONE);
        }
        for (AdListener l : AdState.listeners) {
            if (v == closeButton) {
                l.onAdClosed(adIdentify);
            } else {
                l.onClick(adIdentify);
            }
        }
    }
}
