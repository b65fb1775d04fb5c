// Stand-in for Google Play services' com.google.android.gms.maps.MapsInitializer (Play services
// needs its app on the device).
package com.google.android.gms.maps;

import android.content.Context;

/**
 * Nothing needs preparing for the stand-in maps.
 */
public class MapsInitializer {

    public static void initialize(Context context) {
    }
}
