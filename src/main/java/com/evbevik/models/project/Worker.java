/*
 * Worker row for ObjectBox, filled from JSON by Gson. The keys supervisor_name, location_id and
 * status map to their fields, while id and projectId use their own names as JSON keys.
 */
package com.evbevik.models.project;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

@Entity
public class Worker {
    public Long id;

    @SerializedName("supervisor_name")
    @Expose()
    public String supervisorName;

    @SerializedName("location_id")
    public Long locationId;

    public Long projectId;

    @SerializedName("status")
    public Long status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }


    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getSupervisorName() {
        return supervisorName;
    }
}
