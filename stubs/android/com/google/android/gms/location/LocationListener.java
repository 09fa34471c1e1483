package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Play services' LocationListener (Play services are not on the class path). */
public interface LocationListener {
    void onLocationChanged(Location location);
}
