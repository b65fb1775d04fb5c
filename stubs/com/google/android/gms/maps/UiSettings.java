// Stand-in for Google Play services' com.google.android.gms.maps.UiSettings (Play services needs
// its app on the device).
package com.google.android.gms.maps;

/**
 * The map's controls; the stand-in draws none, so the settings change nothing.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
