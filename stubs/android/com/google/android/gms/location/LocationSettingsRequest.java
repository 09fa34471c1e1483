package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' LocationSettingsRequest (Play services are not on the class path). */
public class LocationSettingsRequest {

    public List<LocationRequest> locationRequests = new ArrayList<>();
    public boolean alwaysShow;

    public static class Builder {

        public LocationSettingsRequest request = new LocationSettingsRequest();

        public Builder addLocationRequest(LocationRequest locationRequest) {
            request.locationRequests.add(locationRequest);
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            request.alwaysShow = alwaysShow;
            return this;
        }

        public LocationSettingsRequest build() {
            return request;
        }
    }
}
