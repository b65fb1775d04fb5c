// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (Play
// services needs its app on the device).
package com.google.android.gms.location;

/**
 * How often location updates are wanted. Only the interval reaches LocationManager; the fastest
 * interval and the priority are accepted and left unused.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
