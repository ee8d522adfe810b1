/*
 * Wraps a third-party AdView as a mediation adapter. The constructor reads the app id and ad space
 * id from the ration key as JSON. handle starts a timer, applies gender and age targeting, creates
 * the AdView and adds it centered in the layout. onAdEvent and requestTimeOut both end in
 * sendResult, which stops the timer, detaches the listener and reports to adsMogoCoreListener.
 * Because sendResult then clears the listener, only the first outcome is reported.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoTargeting;
import com.adsmogo.util.Gender;
import com.adsmogo.util.L;
import com.madhouse.android.ads.AdView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         SmartMADAdapter
 * 
 */
public class SmartMADAdapter extends AdsMogoAdapter implements com.madhouse.android.ads.AdListener
{
    public final static int versionCode = 101;
    static
    {
        L.v("SmartMAD Loaded", "Version:" + versionCode);
        try
        {
            Class<?> clazz = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
            HashMap obj = (HashMap) clazz.getMethod("getLoadedMap").invoke(clazz);
            // Marks adapter type 26 as loaded through reflection. Errors are ignored.
            obj.put(26, true);
        }
        catch (Exception e)
        {
        }
    }
    /** 认证的AppId */
    private String AppID = null;
    /** 广告位Id */
    private String AdSpaceID = null;
    private AdView adView;
    private Activity activity;

    public SmartMADAdapter(AdsMogoLayout adsMogoLayout, Ration ration) throws JSONException
    {
        super(adsMogoLayout, ration);

        // The key must be a JSON object such as {"AppID":"a","AdSpaceID":"b"}; a missing field or
        // non-JSON text throws JSONException out of the constructor.
        JSONObject json = new JSONObject(getRation().key);
        AppID = json.getString("AppID");
        AdSpaceID = json.getString("AdSpaceID");

    }

    @Override
    public Ration click()
    {
        return this.getRation();
    }

    @Override
    public void finish()
    {
        adView = null;
        adsMogoCoreListener = null;
        L.d("AdsMOGO SDK", "SmartMAD Finished");

    }

    @Override
    public void handle()
    {
        // The timer starts first, so each early return below must call shoutdownTimer.
        startTimer();

        AdsMogoLayout adsMogoLayout = this.adMogoLayoutReference.get();
        if (adsMogoLayout == null)
        {
            shoutdownTimer();
            return;
        }
        // Only an AdView left from an earlier request is cleared away; any other child keeps the
        // layout as it is.
        if (adsMogoLayout.getChildAt(0) != null && adsMogoLayout.getChildAt(0) instanceof AdView)
        {
            adsMogoLayout.removeAllViews();
        }
        activity = adsMogoLayout.activityReference.get();
        if (activity == null)
        {
            shoutdownTimer();
            return;
        }
        // 设置精度
        Gender gender = AdsMogoTargeting.getGender();
        if (gender != null)
        {
            com.madhouse.android.ads.AdManager.setUserGender(gender.toString());
        }
        // Age is sent only when a birth date is set.
        if (AdsMogoTargeting.getBirthDate() != null)
        {

            com.madhouse.android.ads.AdManager.setUserAge(String.valueOf(AdsMogoTargeting.getAge()));
        }
        try
        {
            com.madhouse.android.ads.AdManager.setApplicationId(activity, AppID);
            adView = new com.madhouse.android.ads.AdView(activity, null, 0, AdSpaceID,
                    600, 0, 2, getRation().testmodel);
        }
        catch (Exception e)
        {
            // If the constructor throws, the adView field keeps its earlier value, which may be
            // null, and that value is reported as failed.
            sendResult(false, adView);
            return;
        }
        adView.setListener(this);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adsMogoLayout.addView(adView, layout);
    }

    /**
     * The adView parameter hides the field. The field's listener is cleared whichever view is
     * reported.
     */
    private void sendResult(boolean isSuccess, ViewGroup adView)
    {
        shoutdownTimer();
        if (this.adView != null)
        {
            this.adView.setListener(null);
        }

        AdsMogoLayout adsMogoLayout = this.adMogoLayoutReference.get();
        if (adsMogoLayout == null)
        {
            return;
        }
        Activity activity = adsMogoLayout.activityReference.get();
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        if (adsMogoCoreListener != null)
        {
            if (!isSuccess)
            {
                adsMogoCoreListener.requestAdFail(adView);
            }
            else
            {

                adsMogoCoreListener.requestAdSuccess(adView, 26);
            }
            // Clearing the listener makes a later call, such as a timeout after an event, report
            // nothing.
            adsMogoCoreListener = null;
        }
    }

    @Override
    public void onAdEvent(AdView view, int e)
    {
        L.d("AdsMOGO SDK", "SmartMAD on Ad Status");
        // The listener is removed first, so this view sends no further events.
        view.setListener(null);
        AdsMogoLayout adsMogoLayout = this.adMogoLayoutReference.get();
        if (adsMogoLayout == null)
        {
            shoutdownTimer();
            return;
        }
        // A finishing activity hides the view and returns without reporting.
        if (activity.isFinishing())
        {
            view.setVisibility(View.GONE);
            return;
        }
        // Only event code 1 counts as success, and both ad-type branches report it the same way.
        // Any other code is a failure.
        if (e == 1)
        {
            L.d("AdsMOGO SDK", "Smart success");
            if (adsMogoLayout.configCenter.getAdType() == 128)
            {
                sendResult(true, view);
            }
            else
            {
                sendResult(true, view);
            }
        }
        else
        {
            L.d("AdsMOGO SDK", "Smart failure");
            sendResult(false, view);
        }

    }

    @Override
    public void onAdFullScreenStatus(boolean status)
    {
        L.d("AdsMOGO SDK", "SmartMAD on Ad FullScreenStatus");
    }

    @Override
    public void requestTimeOut()
    {
        // A timeout reports failure with no view.
        sendResult(false, null);
    }
}
