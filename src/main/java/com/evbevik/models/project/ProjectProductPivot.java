/*
 * ObjectBox row linking one project to one product through their ids. The empty constructor leaves
 * every field null; the two-argument constructor takes projectId first and productId second, so
 * swapping the arguments links the wrong ids.
 */
package com.evbevik.models.project;

import io.objectbox.annotation.Entity;

@Entity
public class ProjectProductPivot {
    public Long id;

    public Long projectId;
    public Long productId;

    public ProjectProductPivot() {
    }

    public ProjectProductPivot(Long projectId, Long productId) {
        this.projectId = projectId;
        this.productId = productId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
