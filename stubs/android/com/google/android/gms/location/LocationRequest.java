/*
 * The setters keep nothing, so every built request is alike.
 */
package com.google.android.gms.location;

/** Stand-in for Play services' LocationRequest (Play services are not on the class path). */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public LocationRequest setInterval(long interval) {
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
