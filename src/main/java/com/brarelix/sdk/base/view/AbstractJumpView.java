/*
 * Base for a focusable overlay view that is shown and dismissed through a Handler and reports both
 * events to a JumpViewListener. show() runs the onPrepare hook and then posts message 0x0a, and
 * dismiss() posts 0x0b. A back key press followed by its release inside this view leads to
 * dismiss(). The host Activity is set directly or taken from an anchor view's context.
 */
package com.brarelix.sdk.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractJumpView extends RelativeLayout {

    public Activity activity;

    View anchorView;

    private boolean backPressed = false;

    protected boolean cancelable = true;

    int savedWindowFlags;

    /**
     * Created with a reference to this view; show and dismiss requests reach it as messages rather
     * than as direct calls.
     */
    private final Handler handler = new JumpViewHandler(this);

    public JumpViewListener jumpListener;

    /**
     * Each constructor calls the abstract init after enabling focus, so a subclass's init runs
     * before that subclass's own field initializers.
     */
    public AbstractJumpView(Context context) {
        super(context);
        setupFocus();
        init(context);
    }

    public AbstractJumpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocus();
        init(context);
    }

    public AbstractJumpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupFocus();
        init(context);
    }

    private final void setupFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void notifyShown() {
        if (jumpListener != null) {
            jumpListener.onJumpViewShow(this);
        }
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    protected abstract void init(Context context);

    public final void setAnchorView(View view) {
        anchorView = view;

        // activity is replaced only when the anchor's context is an Activity; a null view or any
        // other context keeps the previous value.
        if (view != null && view.getContext() instanceof Activity) {
            activity = (Activity) view.getContext();
        }
    }

    public final void setJumpListener(JumpViewListener listener) {
        jumpListener = listener;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void onPrepare() {
    }

    public void show() {
        onPrepare();
        this.handler.sendEmptyMessage(0x0a);
    }

    protected abstract boolean canDismiss();

    public void dismiss() {
        this.handler.sendEmptyMessage(0x0b);
    }

    public void notifyDismissed() {
        if (jumpListener != null) {
            jumpListener.onJumpViewDismiss(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean done = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The press is consumed and only recorded; dismissing waits for the matching key-up.
            backPressed = true;
        } else {
            done = super.onKeyDown(keyCode, event);
        }
        return done;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean done = false;
        // Requiring backPressed means a release whose press went to another view does not dismiss
        // this one.
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressed) {
            backPressed = false;
            dismiss();
            done = true;
        } else {
            done = super.onKeyUp(keyCode, event);
        }
        return done;
    }
}
