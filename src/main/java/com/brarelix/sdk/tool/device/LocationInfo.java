/*
 * Keeps one last known latitude and longitude in static fields. They are filled either by the
 * shared listener while network-provider updates are registered, or directly by the host through
 * updateLocationInfo. reguestUpdate and removeUpdate must see the same listener instance, which is
 * why it is a single static object. Until the first fix, isKnown is false and both getters return
 * 0.0.
 */
package com.brarelix.sdk.tool.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * The last known location, fed by the network provider while updates are on, or by the host.
 */
public final class LocationInfo {

    private static double latitude;
    private static double longitude;
    /**
     * Tells a real fix at 0,0 apart from no fix yet.
     */
    private static boolean known = false;

    private static final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateLocationInfo(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Must run on a Looper thread. Without the permission or a provider nothing is requested.
     */
    public static final void reguestUpdate(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Asks for at most one update a minute, and only after 100 metres of movement. A null
            // context or a missing manager ends in the caught exception, so nothing is registered.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100f, listener);
        } catch (RuntimeException e) {
            // no permission or provider
        }
    }

    public static final void removeUpdate(Context context) {
        if (context == null) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(listener);
        }
    }

    public static final void updateLocationInfo(double lat, double lon) {
        latitude = lat;
        longitude = lon;
        known = true;
    }

    public static final boolean isKnown() {
        return known;
    }

    public static final double getLatitude() {
        return latitude;
    }

    public static final double getLongitude() {
        return longitude;
    }
}
