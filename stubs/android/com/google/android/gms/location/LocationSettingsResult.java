/*
 * Holds only a status; Play services also gives LocationSettingsStates.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' LocationSettingsResult (Play services are not on the class path). */
public class LocationSettingsResult {

    public Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
