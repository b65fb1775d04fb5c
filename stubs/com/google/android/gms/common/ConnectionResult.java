// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (Play services
// needs its app on the device).
package com.google.android.gms.common;

/**
 * Why a GoogleApiClient could not connect. The stand-in always connects, so none is ever made.
 */
public class ConnectionResult {
}
