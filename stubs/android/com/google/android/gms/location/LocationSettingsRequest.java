/*
 * Builder calls drop their arguments, so every built request is empty.
 */
package com.google.android.gms.location;

/** Stand-in for Play services' LocationSettingsRequest (Play services are not on the class path). */
public class LocationSettingsRequest {

    public static class Builder {

        public Builder addLocationRequest(LocationRequest locationRequest) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
