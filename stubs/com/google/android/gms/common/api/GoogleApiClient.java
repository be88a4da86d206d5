/*
 * Stand-in for Google Play services' GoogleApiClient: only the type of one unused field in the app.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
