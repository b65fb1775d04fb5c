// Stand-in for Google Play services' com.google.android.gms.common.api.Api (Play services needs
// its app on the device).
package com.google.android.gms.common.api;

/**
 * Names a service a GoogleApiClient is built for, such as LocationServices.API.
 */
public final class Api {
}
