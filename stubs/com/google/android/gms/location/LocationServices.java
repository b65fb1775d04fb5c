// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (Play
// services needs its app on the device).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Entry point of the fused location provider, which here hands on to Android's LocationManager.
 */
public class LocationServices {
    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
