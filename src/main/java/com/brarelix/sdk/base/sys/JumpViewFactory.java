package com.brarelix.sdk.base.sys;

import android.content.Context;
import android.os.Bundle;

import com.brarelix.sdk.base.view.AbstractJumpView;

/**
 * Makes the jump view that FtActivity shows, from the bundle sent with the intent. Subclasses need
 * a public no-argument constructor.
 */
public abstract class JumpViewFactory {

    public abstract AbstractJumpView createJumpView(Context context, Bundle bundle);
}
