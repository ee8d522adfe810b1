/*
 * Both overloads find the window's android.R.id.content view and pass it to add, which does the
 * insertion. The first starts from an activity, the second from the root of any view in the same
 * hierarchy.
 */
package com.brarelix.sdk.tool.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Adds a view over the content area (android.R.id.content) of an activity's window.
 */
public final class ContentViewHelper {

    public static final boolean addViewToContentView(View child, Activity activity, FrameLayout.LayoutParams lp) {
        return activity != null && add(child, activity.findViewById(android.R.id.content), lp);
    }

    public static final boolean addViewToContentView(View child, View anchor, FrameLayout.LayoutParams lp) {
        // Works from any attached view, whatever its context.
        return anchor != null && add(child, anchor.getRootView().findViewById(android.R.id.content), lp);
    }

    private static boolean add(View child, View content, FrameLayout.LayoutParams lp) {
        // A child that already has a parent is refused, since addView would throw for it.
        if (child == null || !(content instanceof FrameLayout) || child.getParent() != null) {
            return false;
        }
        ((FrameLayout) content).addView(child, lp);
        return true;
    }
}
