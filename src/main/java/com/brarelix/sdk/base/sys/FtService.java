/*
 * Runs background work through handler classes named in an intent extra. sendIntentToFtService
 * packs the bundle and the class name. onStartCommand creates the handler by reflection and either
 * merges the bundle into a running handler of the same kind or registers the new handler and
 * offers it the bundle. A handler calls onHandlerFinished when its queue runs dry, which removes
 * it and stops the service once the list is empty. The handlers list is shared with worker threads
 * and guarded by its own lock.
 */
package com.brarelix.sdk.base.sys;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the ServiceHandler class named in each intent with the intent's bundle, and stops when no
 * handler has work left. The host app declares it in its manifest.
 */
public class FtService extends Service {
    static final String HANDLER = "ftservicehandler";

    private final List<ServiceHandler> handlers = new ArrayList<ServiceHandler>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void sendIntentToFtService(Context ctx, Bundle data, Class<? extends ServiceHandler> handler) {
        Intent intent = new Intent(ctx, FtService.class);
        if (data != null) {
            intent.putExtras(data);
        }
        intent.putExtra(HANDLER, handler.getName());
        ctx.startService(intent);
    }

    public static final boolean isFtServiceReg(Context ctx) {
        try {
            ctx.getPackageManager().getServiceInfo(new ComponentName(ctx, FtService.class), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceHandler handler = null;
        try {
            // Class.forName with newInstance needs a public no-argument constructor. A missing
            // extra, an unknown class or a class that is not a ServiceHandler ends in the catch
            // and leaves handler null.
            handler = (ServiceHandler) Class.forName(intent.getStringExtra(HANDLER)).newInstance();
        } catch (Exception e) {
            // no or unknown handler
        }
        if (handler != null) {
            Bundle data = intent.getExtras();
            synchronized (handlers) {
                for (ServiceHandler running : handlers) {
                    // offer returns false once a handler has finished, so a bundle is never queued
                    // to a drained handler; the search then moves on to the next one.
                    if (running.canMerge(handler) && running.offer(data)) {
                        return START_NOT_STICKY;
                    }
                }
                // Set before the handler is listed and offered, so its worker can call back
                // onHandlerFinished.
                handler.context = this;
                handler.service = this;
                handlers.add(handler);
            }
            // Offered after the handler is listed, so a stopIfIdle running meanwhile does not stop
            // the service under it.
            handler.offer(data);
        }
        // When no handler could be made, this stops the service at once unless others are still
        // running.
        stopIfIdle();
        return START_NOT_STICKY;
    }

    final void onHandlerFinished(final ServiceHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
        // Called from a handler's worker thread, so stopSelf is posted to the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stopIfIdle();
            }
        });
    }

    private void stopIfIdle() {
        synchronized (handlers) {
            if (handlers.isEmpty()) {
                stopSelf();
            }
        }
    }
}
