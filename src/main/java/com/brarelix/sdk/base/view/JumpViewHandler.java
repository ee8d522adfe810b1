/*
 * Handler that attaches and detaches an AbstractJumpView in response to two message codes: 10
 * shows the view and 11 hides it. Dismissable views go into the decor view, with the activity
 * switched to full screen when one is set, others into the content view. Listeners hear about it
 * through the jump view's notify methods.
 */
package com.brarelix.sdk.base.view;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarelix.sdk.tool.view.ContentViewHelper;
import com.brarelix.sdk.tool.view.DecorViewHelper;
import com.brarelix.sdk.tool.view.FullScreenUtil;
import com.brarelix.sdk.tool.view.ViewUtil;

final class JumpViewHandler extends Handler {
	private AbstractJumpView jumpView;

	JumpViewHandler(AbstractJumpView jumpView) {
		this.jumpView = jumpView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10: // show
			ViewGroup.LayoutParams params = jumpView.getLayoutParams();
			FrameLayout.LayoutParams frameLayoutParams = null;
			if (params instanceof FrameLayout.LayoutParams) {
				frameLayoutParams = (FrameLayout.LayoutParams) params;
			}
			// Existing layout params of another type are replaced by fill-parent FrameLayout
			// params.
			if (frameLayoutParams == null) {
				frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
			}
			if (jumpView.activity != null) {
				if (jumpView.canDismiss()) {
					// Window flags are saved before forcing full screen so the hide path can tell
					// whether to undo it.
					jumpView.savedWindowFlags = jumpView.activity.getWindow().getAttributes().flags;
					if (!FullScreenUtil.isActivityFullScreen(jumpView.activity)) {
						FullScreenUtil.setActivityFullScreen(jumpView.activity, true);
					}
					boolean result = DecorViewHelper.addViewToDecorView(jumpView, jumpView.activity, frameLayoutParams,
							jumpView.canDismiss());
					// notifyShown fires only when the helper reports the view was added.
					if (result) {
						jumpView.notifyShown();
					}
				} else {
					boolean result = ContentViewHelper.addViewToContentView(jumpView, jumpView.activity,
							frameLayoutParams);
					if (result) {
						jumpView.notifyShown();
					}
				}
			} else if (jumpView.anchorView != null) {
				if (jumpView.canDismiss()) {
					boolean result = DecorViewHelper.addViewToDecorView(jumpView, jumpView.anchorView,
							frameLayoutParams, jumpView.canDismiss());
					if (result) {
						jumpView.notifyShown();
					}
				} else {
					boolean result = ContentViewHelper.addViewToContentView(jumpView, jumpView.anchorView,
							frameLayoutParams);
					if (result) {
						jumpView.notifyShown();
					}
				}
			}
			// Focus is requested even when attaching failed or neither activity nor anchor view is
			// set.
			jumpView.requestFocus();
			jumpView.requestFocusFromTouch();
			break;
		case 11: // hide
			// Full screen is turned off only when the flags saved at show time were not already
			// full screen, leaving an activity that began full screen unchanged.
			if (jumpView.canDismiss() && !ViewUtil.isFullScreen(jumpView.savedWindowFlags)) {
				FullScreenUtil.setActivityFullScreen(jumpView.activity, false);
			}
			ViewUtil.removeViewFromSuperView(jumpView);
			jumpView.notifyDismissed();
			break;
		default:
			break;
		}
	}
}
