/*
 * Small view helpers: shared match-parent and wrap-content params, detaching a view from its
 * parent, testing the full-screen window flag and reading a view's position on screen.
 */
package com.brarelix.sdk.tool.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ViewUtil {

    /**
     * Plain params, so that a layout's addView copies them into its own kind instead of sharing them.
     */
    public static final ViewGroup.LayoutParams fflayout = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * One shared wrap-content instance; a change to its fields would reach every user of it.
     */
    public static final ViewGroup.LayoutParams wwlayout = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static final void removeViewFromSuperView(View view) {
        // Only a ViewGroup parent can remove a child, so other parents and unattached views are
        // left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Whether window flags hold FLAG_FULLSCREEN.
     */
    public static final boolean isFullScreen(int windowFlags) {
        return (windowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static final int getViewLeftInScreen(View view) {
        int[] location = new int[2];
        // Fills x, then y, in screen pixels, status bar included; the view must not be null.
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static final int getViewTopInScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
