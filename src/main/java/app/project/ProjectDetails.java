/*
 * Plain holder for project detail values, with no Gson or ObjectBox annotations. It holds name,
 * preview text and image, description, city, supervisor name, dates and hours as strings, plus two
 * lists of nested types. Every field is public and also has accessors, so both routes read and
 * write the same value. Setters keep the lists by reference, and every field starts null except
 * viewType, which starts at 0.
 */
package app.project;

import java.util.List;

public class ProjectDetails {

    public String previewImage;
    /**
     * Each tag carries only a name. Filled through setLocations.
     */
    public List<ProjectTag> locations;
    public String name;
    public String previewText;
    public String startDate;
    public List<ProjectDetail> products;
    /**
     * startHour and endHour are held apart from startDate and endDate, all as strings with no
     * format check.
     */
    public String startHour;
    public String supervisorName;

    public String city;
    public String endDate;
    public String description;
    public String endHour;

    /**
     * Stays 0 until setViewType is called.
     */
    public int viewType;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here too.
     */
    public void setLocations(List<ProjectTag> locations) {
        this.locations = locations;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Keeps the given list of key and value rows by reference; null is accepted.
     */
    public void setProducts(List<ProjectDetail> products) {
        this.products = products;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public List<ProjectTag> getLocations() {
        return locations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<ProjectDetail> getProducts() {
        return products;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    /**
     * A single named tag. The name is set in the constructor, but the field stays public and can
     * be changed later.
     */
    public static class ProjectTag {

        public String name;

        public ProjectTag(final String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One labelled row, with key and value set together by the constructor. Neither is checked, so
     * either may be null.
     */
    public static class ProjectDetail {

        public String key;
        public String value;

        public ProjectDetail(final String key, final String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
