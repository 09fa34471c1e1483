/*
 * Project row that Gson fills from JSON and ObjectBox stores, with products as a ToMany relation
 * bound to this object when it is built. ProjectDataCursor sets the transient __boxStore after
 * each put so the relation can reach the store. The scalar fields reach columns through the
 * cursor, while locations, workers and cityId are plain fields set by Gson or the setters. Dates
 * and timestamps are kept as the strings the JSON gives.
 */
package com.evbevik.models.project;

import app.project.FileInfo;
import app.project.ProjectDataTable;

import com.google.gson.annotations.SerializedName;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.List;

@Entity
public class ProjectData {
    /**
     * transient keeps this field out of Gson's output and out of the stored columns;
     * ProjectDataCursor.attachBoxStore sets it.
     */
    public transient BoxStore __boxStore;

    public Long id;
    @SerializedName("code")
    public String code;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("description")
    public String description;

    @SerializedName("end_date")
    public String endDate;

    /**
     * A Long, so null means the JSON omitted it, and the cursor then skips its column.
     */
    @SerializedName("active")
    public Long active;

    @SerializedName("name")
    public String name;

    /**
     * Holds a plain image string with no JSON key of its own; the preview_image object goes into
     * previewImageProject instead. Only this string is written by ProjectDataCursor.
     */
    public String previewImage;

    @SerializedName("preview_image")
    public FileInfo previewImageProject;

    @SerializedName("preview_text")
    public String previewText;

    @SerializedName("project_type")
    public Long projectType;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("locations")
    public List<Location> locations;

    @SerializedName("brand_id")
    public Long brandId;


    @SerializedName("workers")
    public List<Worker> workers;

    /**
     * Starts as a ToMany tied to this object and the products relation. ProjectDataCursor.put
     * hands it to the base cursor's to-many step after the row is written.
     */
    @SerializedName("products")
    public List<Product> products = new ToMany<>(this, ProjectDataTable.productsRelation);


    @SerializedName("city_id")
    public CityId cityId;

    public Long getActive() {
        return active;
    }

    public void setActive(Long active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Replaces the list object itself, so after this call products is whatever list the caller
     * passed rather than the ToMany created with the object.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public CityId getCityId() {
        return cityId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWorkers(List<Worker> workers) {
        this.workers = workers;
    }

    public String getCode() {
        return code;
    }

    public void setProjectType(Long projectType) {
        this.projectType = projectType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public Long getId() {
        return id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getName() {
        return name;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public FileInfo getPreviewImageProject() {
        return previewImageProject;
    }

    public String getPreviewText() {
        return previewText;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Long getProjectType() {
        return projectType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<Worker> getWorkers() {
        return workers;
    }
}
