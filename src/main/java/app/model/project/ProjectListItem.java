/*
 * A Gson model of one project as the server sends it, with a nested ProjectIcon that holds an
 * image path and a static binding adapter loading any URL into an ImageView. Gson fills the public
 * fields by reflection, and only some of them have getters. Dates and timestamps stay as raw
 * strings and are never parsed.
 */
package app.model.project;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import image.loader.ImageLoaderFactory;

/**
 * Gson model of one project; city_id maps to a nested GeoLocation object rather than a number.
 */
public class ProjectListItem {

    /**
     * A long, so ids beyond int range still parse; getId returns it unchanged.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("project_type")
    public int projectType;
    @SerializedName("code")
    public int code;
    @SerializedName("name")
    public String name;
    @SerializedName("brand_id")
    public int brandId;
    /**
     * Because the target is an object type, a bare number under city_id makes Gson throw during
     * parsing.
     */
    @SerializedName("city_id")
    public GeoLocation cityId;
    @SerializedName("preview_text")
    public String previewText;
    @SerializedName("description")
    public String description;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    /**
     * Expose only matters to a Gson built with excludeFieldsWithoutExposeAnnotation, where active
     * would be the only field read; otherwise it has no effect.
     */
    @SerializedName("active")
    @Expose
    public int active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("project_icon")
    public ProjectIcon projectIcon;

    public int getCode() {
        return code;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public String getPreviewText() {
        return previewText;
    }

    public ProjectIcon getProjectIcon() {
        return projectIcon;
    }

    public int getProjectType() {
        return projectType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Static, so it holds no reference to a ProjectListItem; Gson fills path from the project_icon
     * object.
     */
    public static class ProjectIcon {

        /**
         * Data binding calls this for any view that sets the imageProject attribute; being static,
         * it uses no ProjectIcon state, only the url passed in.
         */
        @BindingAdapter("imageProject")
        public static void loadImage(ImageView imageView, String url) {
            ImageLoaderFactory.create().loadImage(url, imageView);
        }

        /**
         * The image location exactly as sent, null when the JSON lacks it.
         */
        @SerializedName("path")
        public String path;

        public String getPath() {
            return path;
        }

    }
}
