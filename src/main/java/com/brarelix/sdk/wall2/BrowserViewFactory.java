/*
 * Builds a BrowserView and copies the url and clickstaturl extras into it; ItemClickListener puts
 * both keys in the bundle for ads that are not clickable.
 */
package com.brarelix.sdk.wall2;

import android.content.Context;
import android.os.Bundle;

import com.brarelix.sdk.base.sys.JumpViewFactory;
import com.brarelix.sdk.base.view.AbstractJumpView;

/**
 * Creates the BrowserView that FtActivity shows.
 */
public class BrowserViewFactory extends JumpViewFactory {

	@Override
	public final AbstractJumpView createJumpView(Context context, Bundle bundle) {
		BrowserView browserView = new BrowserView(context);
		if(bundle != null) {
			browserView.setUrl(bundle.getString("url"));
			browserView.setClickStatUrl(bundle.getString("clickstaturl"));
		}
		return browserView;
	}

}
