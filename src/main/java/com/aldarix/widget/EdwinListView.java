/*
 * ListView that lets the list be pulled past its vertical edge by up to a fixed distance scaled to
 * screen density, ignoring the limit the framework passes in. Each constructor stores the context
 * and computes that limit once.
 */
package com.aldarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

public class EdwinListView extends ListView{

	/**
	 * Limit in density-independent units, before scaling to pixels.
	 */
	private static final int MAX_Y_OVERSCROLL_DISTANCE = 500;

    private int mMaxYOverscrollDistance;
    private Context mContext;

    public EdwinListView( Context context) {
        super(context);
        this.mContext = context;
        initEdwinListView();
    }

    public EdwinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initEdwinListView();
    }

    public EdwinListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initEdwinListView();
    }

    private void initEdwinListView() {
        //scale the maximum overscroll distance by the screen density

        final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final float density = metrics.density;

        // For example, density 1.5 gives 750 pixels and density 2.0 gives 1000; the cast drops any
        // fraction.
        mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        //replace the incoming maxOverScrollY with our own custom variable mMaxYOverscrollDistance

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, mMaxYOverscrollDistance, isTouchEvent);
    }

}
