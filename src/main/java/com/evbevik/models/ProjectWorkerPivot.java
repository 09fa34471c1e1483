/*
 * Persisted link row that pairs one project id with one worker id. Each pair is its own row, and
 * nothing here stops the same pair from being stored twice.
 */
package com.evbevik.models;

import io.objectbox.annotation.Entity;

@Entity
public class ProjectWorkerPivot {
    /**
     * This is boxed, so null marks an unsaved row. The cursor sends 0 for null, and put writes the
     * assigned id back.
     */
    public  Long id;
    public Long projectId;
    public Long workerId;

    public  ProjectWorkerPivot(){

    }
    public ProjectWorkerPivot(Long projectId, Long workerId) {
        this.projectId = projectId;
        this.workerId = workerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }
}
