// Stand-in for Google Play services' com.google.android.gms.location.LocationListener (Play
// services needs its app on the device).
package com.google.android.gms.location;

import android.location.Location;

/**
 * Gets the fused provider's location updates. It extends Android's listener, whose other methods
 * have defaults, so the stand-in registers it with LocationManager as it is.
 */
public interface LocationListener extends android.location.LocationListener {
    @Override
    void onLocationChanged(Location location);
}
