/*
 * FusedLocationApi and SettingsApi are classes here, not Play services' interfaces.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' LocationServices (needs the Play services app): its APIs answer from Android's LocationManager. */
public class LocationServices {

    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();
}
