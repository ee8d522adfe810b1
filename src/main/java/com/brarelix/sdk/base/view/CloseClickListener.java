/*
 * Close button handler: tears the browser down first, then tells the close listener, if one is
 * set.
 */
package com.brarelix.sdk.base.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private FtBrowser mBrowser;

    CloseClickListener(FtBrowser ftBrowser) {
        mBrowser = ftBrowser;
    }

    @Override
    public final void onClick(View v) {
    	mBrowser.release();
    	if(mBrowser.closeListener != null) {
    		mBrowser.closeListener.onClose();
    	}
    }
}
