// Stand-in for Google Play services' com.google.android.gms.maps.model.CameraPosition (Play
// services needs its app on the device).
package com.google.android.gms.maps.model;

/**
 * The camera's centre and zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
