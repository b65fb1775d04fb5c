// Stand-in for Google Play services' com.google.android.gms.maps.model.LatLng (Play services needs
// its app on the device).
package com.google.android.gms.maps.model;

/**
 * A point in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Unclamped, unlike Play services.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
