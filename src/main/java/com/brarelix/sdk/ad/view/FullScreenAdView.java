/*
 * Shows a full-screen ad built from the one AdContent held in a static queue. addPending holds at
 * most one ad, and showAd takes it, checks it and builds either a stretched picture or a WebView
 * page, each with a close button in the top-right corner. The queue is shared by all instances, so
 * showAd has something to show only after addPending has run. When notifyShown is called, it
 * dispatches a PendingTask for the target URL with a token from TrackingTokenGenerator and tells
 * the listener. Dismissal reports the close to the same listener.
 */
package com.brarelix.sdk.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarelix.sdk.ad.AdListener;
import com.brarelix.sdk.ad.AdState;
import com.brarelix.sdk.ad.data.AdContent;
import com.brarelix.sdk.ad.data.AdError;
import com.brarelix.sdk.base.image.TrackingTokenGenerator;
import com.brarelix.sdk.ad.resource.AdImages;
import com.brarelix.sdk.wall.task.TaskDispatcher;
import com.brarelix.sdk.base.image.DisplayUtil;
import com.brarelix.sdk.base.task.PendingTask;
import com.brarelix.sdk.base.view.AbstractJumpView;
import com.brarelix.sdk.tool.StringUtils;
import com.brarelix.sdk.tool.device.DeviceInfo;
import com.brarelix.sdk.tool.view.ViewUtil;

import java.util.ArrayList;

public final class FullScreenAdView extends AbstractJumpView {

    private ImageView closeButton;
    private Bitmap closeBitmap;
    /**
     * Set only when a picture or HTML ad is built; notifyShown dispatches its task only when this
     * holds an http URL.
     */
    private String targetUrl;
    /**
     * listener, adId and adPlace are copied from the showAd arguments, and adPlace feeds the
     * tracking token.
     */
    AdListener listener;
    String adId;
    private String adPlace;
    
    /**
     * Raw list shared by every call. It never holds more than one ad, because addPending refuses
     * to add while it is non-empty.
     */
    private static ArrayList pendingAds;
    
    /**
     * Anything that is not an AdContent is ignored. While an ad is already queued, the new one is
     * dropped rather than replacing it.
     */
    public static final void addPending(Object adContent) {
        if(adContent instanceof AdContent) {
            AdContent ad = (AdContent) adContent;
            if(pendingAds == null) {
                pendingAds = new ArrayList();
            }
            
            if(pendingAds.size() > 0) {
                return;
            }
            
            pendingAds.add(ad);
        }
    }
    
    /**
     * Returns false when nothing is queued, when activity is null, or when the queued ad fails
     * AdContent.isValid. Otherwise it returns true whether or not the ad could be built, and build
     * failures go to the listener instead.
     */
    public static final boolean showAd(String adPlace, Activity activity, String adId, AdListener listener) {
        boolean result = true;
        boolean shown = false;
        
        if(pendingAds == null 
                || pendingAds.size() <= 0 
                || activity == null) {
            return false;
        }
        
        AdContent pending = (AdContent) pendingAds.get(0);
        // The ad is removed before it is checked, so an invalid ad is discarded and the queue is
        // free for addPending again.
        pendingAds.remove(pending);
        
        boolean success = AdContent.isValid(pending);
        if(!success) {
            return false;
        }
        
        // The constructor is private, so every field is filled here directly before any child view
        // is added.
        FullScreenAdView view = new FullScreenAdView(activity);
        view.adPlace = adPlace;
        view.activity = activity;
        view.adId = adId;
        view.listener = listener;
        
        if(pending != null) {
            String ctype = pending.getContentType();
            if(!TextUtils.isEmpty(ctype)) {
                // Type "4" needs an http target URL and the ad's bitmap; type "5" needs http URLs
                // for both the page and the target.
                if(ctype.equals("4")) {
                    // be pic type
                    if(pending != null) {
                        String targetUrl = pending.getTargetUrl();
                        if(StringUtils.isStringBeHttpUrl(targetUrl)) {
                            Bitmap adBitmap = pending.getBitmap();
                            // Stretched to the exact screen width and height without keeping the
                            // aspect ratio, with filtering off.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(adBitmap, DeviceInfo.getScreenWidth(view.getContext()), DeviceInfo.getScreenHeight(view.getContext()), false);
                            if(scaledBitmap != null) {
                                view.targetUrl = targetUrl;
                                
                                ImageView adPic = new ImageView(view.getContext());
                                adPic.setImageBitmap(scaledBitmap);
                                // Touches on the picture stop here, and this method gives the
                                // picture no click action of its own.
                                adPic.setOnTouchListener(new TouchConsumer());
                                view.addView(adPic, ViewUtil.fflayout);
                                
                                // new close button
                                view.closeBitmap = AdImages.getCloseBitmap(view.getContext());
                                view.closeButton = new ImageView(view.getContext());
                                view.closeButton.setImageBitmap(view.closeBitmap);
                                view.closeButton.setOnClickListener(new PicCloseListener(view));
                                
                                // The close button gets its wrap-content size and sits in the
                                // top-right corner with a 4 dp margin on every side.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtil.wwlayout);
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                int margin = DisplayUtil.dipToPx(4);
                                params.setMargins(margin, margin, margin, margin);
                                view.addView(view.closeButton, params);
                                shown = true;
                            } else {
                                shown = false;
                            }
                        } else {
                            shown = false;
                        }
                    } else {
                        shown = false;
                    }
                } else if(ctype.equals("5")) {
                    // be html type
                    if(pending != null) {
                        String targetHtmlUrl = pending.getHtmlUrl();
                        String targetUrl = pending.getTargetUrl();
                        // If either URL is not http, shown stays false and the listener gets
                        // ad_content_error.
                        if(StringUtils.isStringBeHttpUrl(targetHtmlUrl) && StringUtils.isStringBeHttpUrl(targetUrl)) {
                            view.targetUrl = targetUrl;
                            
                            // new webview
                            WebView webview = new WebView(view.getContext());
                            webview.loadUrl(targetHtmlUrl);
                            webview.setWebViewClient(new AdWebViewClient(view));
                            view.addView(webview, ViewUtil.fflayout);
                            
                            // new close button
                            view.closeBitmap = AdImages.getCloseBitmap(view.getContext());
                            view.closeButton = new ImageView(view.getContext());
                            view.closeButton.setImageBitmap(view.closeBitmap);
                            view.closeButton.setOnClickListener(new WebCloseListener(view));
                            
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtil.wwlayout);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            int margin = DisplayUtil.dipToPx(4);
                            params.setMargins(margin, margin, margin, margin);
                            view.addView(view.closeButton, params);
                            shown = true;
                        }
                    }
                }
                
                // No failure callback is made when the content type is empty; an unrecognised
                // non-empty type does get one.
                if(view.listener != null && !shown) {
                    view.listener.onShowAdFailed(view.adId, AdError.ad_content_error);
                }
            }
        }
        
        // Only a fully built view is shown; a view whose build failed is never displayed.
        if(shown) {
            view.show();
        }
        
        return result;
    }
    
    /**
     * True only when full-screen ads are enabled in AdState and no ad is queued, that is, when
     * addPending would accept a new ad.
     */
    public static final boolean canShowAd() {
        int pendingCount = (pendingAds == null ? 0 : pendingAds.size());
        return AdState.fullScreenAdEnabled && pendingCount <= 0;
    }
    
    private FullScreenAdView(Activity activity) {
        super(activity);
    }
    
    /**
     * No setup happens here; showAd adds all children after construction.
     */
    @Override
    protected final void init(Context context) {
        
    }

    @Override
    protected final boolean canDismiss() {
        return true;
    }

    @Override
    public final void notifyShown() {
        // The task is dispatched on each call that has an http target URL, carrying a token built
        // from adPlace.
        if(StringUtils.isStringBeHttpUrl(targetUrl)) {
            PendingTask task = new PendingTask("2", 
                    targetUrl, TrackingTokenGenerator.generate(adPlace), 0);
            
            TaskDispatcher.dispatch(getContext(), task);
        }
        
        if(listener != null) {
            listener.onShowAdSuccess(adId);
            listener.onAdFullScreenShow(adId);
        }
    }

    @Override
    public final void notifyDismissed() {
        // The base class dismissal runs before the close callback.
        super.notifyDismissed();
        if(listener != null) {
            listener.onAdFullScreenClose(adId);
        }
    }

}
