/*
 * ObjectBox row with a nullable id and a name; LocationCursor stores a null id as a new row.
 */
package com.evbevik.models.project;

import io.objectbox.annotation.Entity;

@Entity
public class Location {
    public Long id;
    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
