// Stand-in for Google Play services' com.google.android.gms.maps.model.MarkerOptions (Play
// services needs its app on the device).
package com.google.android.gms.maps.model;

/**
 * What GoogleMap.addMarker should place; only the position.
 */
public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
