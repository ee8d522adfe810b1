package com.brarelix.sdk.base.sys;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brarelix.sdk.base.view.AbstractJumpView;
import com.brarelix.sdk.base.view.JumpViewListener;

/**
 * Hosts one jump view, made by the JumpViewFactory class named in the intent, and finishes when it
 * is dismissed. The host app declares it in its manifest.
 */
public class FtActivity extends Activity implements JumpViewListener {
    static final String FACTORY = "ftjumpviewfactory";

    private AbstractJumpView jumpView;

    /**
     * Starts FtActivity showing the factory's view; flags are added to the intent.
     */
    public static final void sendIntentToFtActivity(Context ctx, Bundle data, Class<? extends JumpViewFactory> factory,
            int flags) {
        Intent intent = new Intent(ctx, FtActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        intent.putExtra(FACTORY, factory.getName());
        if (!(ctx instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.addFlags(flags);
        ctx.startActivity(intent);
    }

    public static final boolean isFtActivityReg(Context ctx) {
        try {
            ctx.getPackageManager().getActivityInfo(new ComponentName(ctx, FtActivity.class), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JumpViewFactory factory = (JumpViewFactory) Class.forName(getIntent().getStringExtra(FACTORY))
                    .newInstance();
            jumpView = factory.createJumpView(this, getIntent().getExtras());
        } catch (Exception e) {
            jumpView = null;
        }
        if (jumpView == null) {
            finish();
            return;
        }
        jumpView.setActivity(this);
        jumpView.setJumpListener(this);
        jumpView.show();
    }

    /**
     * A close button reports the view while it is still shown: it is dismissed first, which
     * reports it again once removed, and then the activity finishes.
     */
    @Override
    public void onJumpViewDismiss(AbstractJumpView view) {
        if (view.getParent() != null) {
            view.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onJumpViewShow(AbstractJumpView view) {
    }

    @Override
    public void onJumpViewLoadStarted(AbstractJumpView view) {
    }

    @Override
    public void onJumpViewLoadFinished(AbstractJumpView view) {
    }

    @Override
    public void onJumpViewLoadProgressChanged(AbstractJumpView view, int progress) {
    }
}
