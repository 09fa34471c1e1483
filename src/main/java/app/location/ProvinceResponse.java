/*
 * Gson target for a province list reply, carrying status, message, a base_state number and a data
 * array of Province objects.
 */
package app.location;

import com.google.gson.annotations.SerializedName;
import com.evbevik.models.location.Province;

import java.util.List;

public class ProvinceResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    /**
     * Read as a primitive long, so it stays 0 when the JSON omits base_state.
     */
    @SerializedName("base_state")
    public long baseState;

    @SerializedName("data")
    public List<Province> data;

    public long getBaseState() {
        return baseState;
    }

    public List<Province> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

}
