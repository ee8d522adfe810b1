package com.brarelix.sdk.ad;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad part's settings and its status listeners.
 */
public final class AdState {
    /**
     * Whether the host wants full-screen start ads.
     */
    public static boolean fullScreenAdEnabled = false;

    public static String publisherId = null;

    public static final List<AdListener> listeners = new CopyOnWriteArrayList<AdListener>();
}
