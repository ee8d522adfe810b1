/*
 * Reads and toggles FLAG_FULLSCREEN on an activity's window and measures the top of its visible
 * frame; the flag test itself is in ViewUtil.isFullScreen.
 */
package com.brarelix.sdk.tool.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class FullScreenUtil {

    public static final boolean isActivityFullScreen(Activity activity) {
        // The activity must not be null here.
        return ViewUtil.isFullScreen(activity.getWindow().getAttributes().flags);
    }

    public static final void setActivityFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The top of the visible window frame of the view's activity, or -1 when the view has none.
     */
    public static final int getActivityStatusBarHeight(View view) {
        // -1 marks a view whose context is not an activity, kept apart from a real 0.
        if (view == null || !(view.getContext() instanceof Activity)) {
            return -1;
        }
        Rect frame = new Rect();
        ((Activity) view.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // While a status bar shows above the content, this top equals that bar's height.
        return frame.top;
    }
}
