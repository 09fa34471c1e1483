/*
 * ObjectBox row that links one project to one location by their ids. The empty constructor leaves
 * every field null; the two-argument constructor takes projectId first, then locationId.
 */
package com.evbevik.models.project;

import io.objectbox.annotation.Entity;

@Entity
public class ProjectLocationPivot {
    public Long id;
    public Long locationId;
    public Long projectId;

    public ProjectLocationPivot() {
    }

    public ProjectLocationPivot(Long projectId, Long locationId) {
        this.projectId = projectId;
        this.locationId = locationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
