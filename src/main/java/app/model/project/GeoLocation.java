/*
 * Gson model carrying integer city and state codes read from geo-prefixed JSON keys.
 */
package app.model.project;

import com.google.gson.annotations.SerializedName;

public class GeoLocation {
    @SerializedName("geo_city")
    public int city;
    @SerializedName("geo_state")
    public int state;
}
