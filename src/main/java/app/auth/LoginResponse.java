/*
 * Holds a login reply that Gson parses, mapping the JSON keys status, message and data onto public
 * fields. The token sits under data as api_token.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public LoginData data;


    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null when the reply has no data object, so check it before calling getToken.
     */
    public LoginData getData() {
        return data;
    }

    public static class LoginData {

        @SerializedName("api_token")
        public String token;

        public String getToken() {
            return token;
        }

    }

}
