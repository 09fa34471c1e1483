/*
 * Gson fills status and message from the JSON keys of the same names, and a missing status stays
 * 0.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse
{
    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    public String getMessage()
    {
        return message;
    }

    public int getStatus()
    {
        return status;
    }
}
