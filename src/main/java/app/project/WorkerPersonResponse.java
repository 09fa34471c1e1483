/*
 * Gson target for a worker list reply that turns the data array into WorkerPerson objects. status
 * stays 0 if it is absent.
 */
package app.project;

import com.google.gson.annotations.SerializedName;
import com.evbevik.models.WorkerPerson;

import java.util.List;

public class WorkerPersonResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public List<WorkerPerson> data;

    public List<WorkerPerson> getData() {
        return data;
    }

}
