/*
 * Callbacks for a jump view's show, dismiss and page-load events, each passed the originating
 * view.
 */
package com.brarelix.sdk.base.view;

public interface JumpViewListener {
	public void onJumpViewDismiss(AbstractJumpView jumpView);

	public void onJumpViewShow(AbstractJumpView jumpView);

	public void onJumpViewLoadStarted(AbstractJumpView jumpView);

	public void onJumpViewLoadFinished(AbstractJumpView jumpView);

	public void onJumpViewLoadProgressChanged(AbstractJumpView jumpView, int progress);

}
