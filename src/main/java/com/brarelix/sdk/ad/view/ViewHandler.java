/*
 * Handler that calls refreshAd on its FtadView when it receives message code 10 and ignores every
 * other code.
 */
package com.brarelix.sdk.ad.view;

import android.os.Handler;
import android.os.Message;

final class ViewHandler extends Handler {
    
    private FtadView view;
    
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * built on a thread that has one.
     */
    ViewHandler(FtadView view) {
        super();
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        if(msg == null) {
            return;
        }
        
        switch (msg.what) {
        case 10:
            this.view.refreshAd();
            break;

        default:
            break;
        }
    }

}
