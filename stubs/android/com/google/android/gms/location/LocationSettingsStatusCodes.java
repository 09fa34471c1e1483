/*
 * Play services also defines SETTINGS_CHANGE_UNAVAILABLE, which is absent here.
 */
package com.google.android.gms.location;

/** Stand-in for Play services' LocationSettingsStatusCodes (Play services are not on the class path), with the real values. */
public class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
}
