package com.brarelix.sdk.ad.view;

import android.view.MotionEvent;
import android.view.View;

// swallows every touch so it does not reach the views below
final class TouchConsumer implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
