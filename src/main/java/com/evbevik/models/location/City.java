/*
 * Stores a city for ObjectBox and maps it from JSON with Gson; the JSON key state fills
 * provinceId. The code field is the one CityCursor reads as the id and writes back after a put.
 */
package com.evbevik.models.location;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

@Entity
public class City {

    public long code;

    @SerializedName("name")
    public String name;
    @SerializedName("state")
    public long provinceId;

    public void setCode(long code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        // Renders only the code, so a city with code 42 shows as the text 42.
        return code+"";
    }
}
