package com.brarelix.sdk.tool.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Adds a view over a whole window, status bar area included. With takeFocus the child gets the
 * focus, so that it hears the back key.
 */
public final class DecorViewHelper {

    public static final boolean addViewToDecorView(View child, Activity activity, FrameLayout.LayoutParams lp,
            boolean takeFocus) {
        return activity != null && add(child, activity.getWindow().getDecorView(), lp, takeFocus);
    }

    public static final boolean addViewToDecorView(View child, View anchor, FrameLayout.LayoutParams lp,
            boolean takeFocus) {
        return add(child, getDecorView(anchor), lp, takeFocus);
    }

    /**
     * The decor view of the window of the activity that the view belongs to, or null.
     */
    public static final FrameLayout getDecorView(View view) {
        if (view != null && view.getContext() instanceof Activity) {
            View decor = ((Activity) view.getContext()).getWindow().getDecorView();
            if (decor instanceof FrameLayout) {
                return (FrameLayout) decor;
            }
        }
        return null;
    }

    private static boolean add(View child, View decor, FrameLayout.LayoutParams lp, boolean takeFocus) {
        if (child == null || !(decor instanceof FrameLayout) || child.getParent() != null) {
            return false;
        }
        ((FrameLayout) decor).addView(child, lp);
        if (takeFocus) {
            child.requestFocus();
        }
        return true;
    }
}
