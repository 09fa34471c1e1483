/*
 * Persisted record of whether a report entry for a project has been seen. It is keyed by a
 * primitive long id, where 0 means not yet stored, and ReportSeenCursor writes its fields.
 */
package com.evbevik.models;

import io.objectbox.annotation.Entity;

@Entity
public class ReportSeen {
    public long id;
    /**
     * These constants are meant for seen, and the ones below for type. The setters accept any int,
     * so nothing in this class keeps the fields within these values.
     */
    public final static int SEEN_NOT = 0;
    public final static int SEEN_OK = 1;
    public final static int TYPE_START = 1;
    public final static int TYPE_END = 3;
    public final static int TYPE_REPORT_NORMAL = 2;

    /**
     * Free-form text with no format check; a null date is skipped when stored.
     */
    public String date;
    public int seen;
    public int type;
    public long projectId;
    public long reportId;

    public String getDate() {
        return date;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public long getReportId() {
        return reportId;
    }

    public int getSeen() {
        return seen;
    }

    public int getType() {
        return type;
    }
}
