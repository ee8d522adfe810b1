package com.brarelix.sdk.base.sys;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * One kind of work that FtService runs. The bundles sent to it are handled one after another on a
 * worker thread of its own; a request that canMerge accepts joins a running handler's queue.
 */
public abstract class ServiceHandler {
    protected Context context;
    FtService service;
    private final LinkedList<Bundle> queue = new LinkedList<Bundle>();
    private boolean started = false;
    private boolean finished = false;

    public boolean canMerge(ServiceHandler handler) {
        return handler != null && handler.getClass() == getClass();
    }

    /**
     * Runs on the handler's worker thread.
     */
    protected abstract void handle(Bundle data);

    /**
     * Queues data; false when the handler has already finished its work.
     */
    final synchronized boolean offer(Bundle data) {
        if (finished) {
            return false;
        }
        queue.add(data);
        if (!started) {
            started = true;
            new Thread() {
                @Override
                public void run() {
                    work();
                }
            }.start();
        }
        return true;
    }

    private void work() {
        while (true) {
            Bundle data;
            synchronized (this) {
                data = queue.poll();
                if (data == null) {
                    finished = true;
                    break;
                }
            }
            handle(data);
        }
        if (service != null) {
            service.onHandlerFinished(this);
        }
    }
}
