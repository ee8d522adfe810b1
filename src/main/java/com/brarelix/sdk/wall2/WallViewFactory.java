/*
 * Builds a WallView with the wall type from the "walltype" int extra; a missing key reads as 0,
 * which setWallType ignores unless it matches an accepted constant.
 */
package com.brarelix.sdk.wall2;

import android.content.Context;
import android.os.Bundle;

import com.brarelix.sdk.base.sys.JumpViewFactory;
import com.brarelix.sdk.base.view.AbstractJumpView;

/**
 * Creates the WallView that FtActivity shows.
 */
public class WallViewFactory extends JumpViewFactory {

	@Override
	public final AbstractJumpView createJumpView(Context context, Bundle bundle) {
		WallView wallView = new WallView(context);
		if(bundle != null) {
			int wallType = bundle.getInt("walltype");
			wallView.setWallType(wallType);
		}
		return wallView;
	}

}
