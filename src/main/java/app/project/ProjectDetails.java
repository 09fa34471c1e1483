package app.project;

import java.util.List;

/**
 * Mutable holder whose fields are public, so the setters are optional. Lists are stored by
 * reference, not copied, so later changes to a passed list show up here.
 */
public class ProjectDetails {

    public String title;
    public List<ProjectTag> tags;
    public String subtitle;
    public String summary;
    public String code;
    public List<ProjectDetail> items;
    public String remarks;
    public String region;

    public String address;
    public String website;
    public String email;
    public String fax;

    /**
     * Stays 0 until setViewType is called.
     */
    public int index;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setViewType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setTags(List<ProjectTag> tags) {
        this.tags = tags;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setItems(List<ProjectDetail> items) {
        this.items = items;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProjectTag> getTags() {
        return tags;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProjectDetail> getItems() {
        return items;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCode() {
        return code;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRegion() {
        return region;
    }

    /**
     * A single tag name. The field stays writable after construction.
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
     * One key and value pair. The constructor does not check either one, so both may be null.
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
