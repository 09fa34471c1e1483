/*
 * Gson shape of a worker list reply: status and message wrap an array of assignments, each linking
 * a user id to a project id with string timestamps.
 */
package app.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkerListResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ArrayList<WorkerAssignment> data;

    public ArrayList<WorkerAssignment> getData() {
        return data;
    }


    public static class WorkerAssignment {

        public long getId() {
            return id;
        }

        /**
         * This id is a long while the project and user ids are int, so it should not be narrowed
         * when stored or compared.
         */
        @SerializedName("id")
         public long id;

        @SerializedName("project_id")
         public int projectId;

        @SerializedName("user_id")
         public int userId;

        public String getUpdatedAt() {
            return updatedAt;
        }

        @SerializedName("created_at")
         public String createdAt;

        @SerializedName("updated_at")
         public String updatedAt;

    }

}
