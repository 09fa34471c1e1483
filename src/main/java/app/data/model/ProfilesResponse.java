/*
 * Gson target for a response carrying a status, a message and a data array of user profiles. Each
 * profile holds identity fields, a birthday, numeric state and city values, one avatar and a list
 * of pictures. Avatar and Picture share the same three file fields. Fields whose keys are absent
 * from the JSON stay null, and status stays 0.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfilesResponse
{
    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    /**
     * The JSON key is data while the field is profiles. getProfiles returns this list as it is,
     * which is null when the key is missing.
     */
    @SerializedName("data")
    public List<UserProfile> profiles;

    public List<UserProfile> getProfiles()
    {
        return profiles;
    }

    public static class UserProfile
    {
        @SerializedName("id")
        public Long id;

        @SerializedName("nid")
        public String nid;

        @SerializedName("gender")
        public String gender;

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("last_name")
        public String lastName;

        @SerializedName("birthday")
        public String birthday;

        /**
         * state and city are boxed Long, so a missing or null key leaves them null, and unboxing
         * them to long would then throw.
         */
        @SerializedName("state")
        public Long state;

        @SerializedName("city")
        public Long city;

        @SerializedName("avatar")
        public Avatar avatar;

        @SerializedName("pictures")
        public List<Picture> pictures;

        public Avatar getAvatar()
        {
            return avatar;
        }

        public String getBirthday()
        {
            return birthday;
        }

        public List<Picture> getPictures()
        {
            return pictures;
        }

        public String getNid()
        {
            return nid;
        }

        public Long getCity()
        {
            return city;
        }

        public String getFirstName()
        {
            return firstName;
        }

        public String getGender()
        {
            return gender;
        }

        public String getLastName()
        {
            return lastName;
        }

        public Long getState()
        {
            return state;
        }

        /**
         * Avatar and Picture have identical fields but are separate classes. Each exposes only
         * getPath, so diskName and extension are read through the public fields.
         */
        public static class Avatar
        {
            @SerializedName("disk_name")
            public String diskName;

            @SerializedName("path")
            public String path;

            @SerializedName("extension")
            public String extension;

            public String getPath()
            {
                return path;
            }

        }

        public static class Picture
        {
            @SerializedName("disk_name")
            public String diskName;

            @SerializedName("path")
            public String path;

            @SerializedName("extension")
            public String extension;

            public String getPath()
            {
                return path;
            }
        }
    }

    public String getMessage()
    {
        return message;
    }

    public int getStatus()
    {
        return status;
    }

}
