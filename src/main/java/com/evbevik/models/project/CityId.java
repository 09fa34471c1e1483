/*
 * ObjectBox row holding a project's city and state names, which Gson reads from the geo_city and
 * geo_state JSON keys. The fields without @SerializedName, id and projectId, map to JSON keys
 * equal to their field names.
 */
package com.evbevik.models.project;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

@Entity
public class CityId {
    public Long id;

    @SerializedName("geo_city")
    public String geoCity;

    @SerializedName("geo_state")
    public String geoState;

    public Long projectId;

    public String getGeoCity() {
        return geoCity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGeoCity(String geoCity) {
        this.geoCity = geoCity;
    }

    public String getGeoState() {
        return geoState;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setGeoState(String geoState) {
        this.geoState = geoState;
    }

    public Long getId() {
        return id;
    }

    public Long getProjectId() {
        return projectId;
    }
}
