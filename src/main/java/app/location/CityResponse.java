/*
 * Gson target for a city list reply: status, message and a data array of City objects.
 */
package app.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbevik.models.location.City;

import java.util.List;

public class CityResponse {

    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public List<City> data;

    public List<City> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
