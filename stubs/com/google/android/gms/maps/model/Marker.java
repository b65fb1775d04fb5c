// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (Play services needs
// its app on the device).
package com.google.android.gms.maps.model;

/**
 * A marker placed on a GoogleMap.
 */
public class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
