/*
 * Worker profile that serves both as a Gson target for JSON and as an ObjectBox entity.
 * @SerializedName maps keys such as name, surname, state and city onto the fields. workerId is the
 * stored id that WorkerPersonCursor fills in after a put. The nested Avatar holds image data read
 * from JSON, while avatarPath is the separate string that the cursor persists.
 */
package com.evbevik.models;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;

import image.loader.ImageLoaderFactory;

import io.objectbox.annotation.Entity;

@Entity
public class WorkerPerson {

    @SerializedName("id")
    public Long workerId;
    @SerializedName("name")
    public String firstName;
    @SerializedName("surname")
    public String lastName;
    @SerializedName("gender")
    public int gender;
    public String avatarPath;
    @SerializedName("state")
    public Long provinceId;
    @SerializedName("city")
    public Long cityId;
    @SerializedName("birthday")
    public String birthday;

    /**
     * Filled only from JSON. WorkerPersonCursor writes no field of this object, so it is not kept
     * when the entity is stored.
     */
    @SerializedName("avatar")
    public Avatar avatar;


    public Avatar getAvatar() {
        return avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public static class Avatar {
        @SerializedName("extension")
        public String extension;
        @SerializedName("disk_name")
        public String diskName;
        @SerializedName("path")
        public String path;

        /**
         * Data binding calls this for any view bound with the imageWorker attribute. Because it is
         * static and takes only a path string, it works without an Avatar instance and passes the
         * path and view to the loader from ImageLoaderFactory.
         */
        @BindingAdapter("imageWorker")
        public static void loadImage(ImageView imageView, String avatarPath) {
            ImageLoaderFactory.create().loadImage(avatarPath, imageView);
        }

        public String getPath() {
            return path;
        }
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }


    public String getAvatarPath() {
        return avatarPath;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public Long getWorkerId() {
        return workerId;
    }
}
