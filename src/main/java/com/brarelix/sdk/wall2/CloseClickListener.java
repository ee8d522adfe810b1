/*
 * Handles the wall's back button by telling the wall's jump listener, when one is set, to dismiss
 * the wall.
 */
package com.brarelix.sdk.wall2;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private WallView wall;

	CloseClickListener(WallView wall) {
		this.wall = wall;
	}

	@Override
	public final void onClick(View view) {
		if (wall.jumpListener != null)
			wall.jumpListener.onJumpViewDismiss(wall);
	}

}
