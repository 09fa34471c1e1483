package com.google.android.gms.location;

/** Stand-in for Play services' LocationRequest (Play services are not on the class path). */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public long interval;
    public long fastestInterval;
    public int priority;

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
