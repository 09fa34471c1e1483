/*
 * Gson target for a project list reply. status is a boxed Long, so it is null when the JSON omits
 * it.
 */
package app.project;

import com.google.gson.annotations.SerializedName;
import com.evbevik.models.project.ProjectData;

import java.util.List;

public class ProjectDataResponse {

    @SerializedName("status")
    public Long status;

    @SerializedName("data")
    public List<ProjectData> data;

    @SerializedName("message")
    public String message;

    public List<ProjectData> getData() {
        return data;
    }

}
