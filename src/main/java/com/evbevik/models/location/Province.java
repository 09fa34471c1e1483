/*
 * ObjectBox row for a province, with code as its id and name as its only data; toString gives the
 * code, so code 7 prints as 7.
 */
package com.evbevik.models.location;

import androidx.annotation.NonNull;

import io.objectbox.annotation.Entity;

@Entity
public class Province {
    public long code;

    public String name;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public String toString() {
        return ""+code;
    }
}
