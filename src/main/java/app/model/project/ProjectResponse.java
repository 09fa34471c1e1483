/*
 * Gson envelope for a project list reply: an integer status, a message, and the list of
 * ProjectListItem entries under the data key.
 */
package app.model.project;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    public List<ProjectListItem> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("data")
    public List<ProjectListItem> data;




}
