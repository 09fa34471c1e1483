/*
 * Gson shape of a report-images reply: status and message wrap one data object, which holds an id
 * and the report_images array, and each array entry gives a path, a disk name and an extension.
 */
package app.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportImagesResponse {

    @SerializedName("status")
    public int status;

    public ReportImagesData getData() {
        return data;
    }

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ReportImagesData data;

    public static class ReportImagesData {

        @SerializedName("id")
        public int id;


        public ArrayList<ReportImage> getReportImages() {
            return reportImages;
        }

        @SerializedName("report_images")
        public ArrayList<ReportImage> reportImages;

        /**
         * One stored image; only path has a getter, so the disk name and extension are read
         * through the public fields.
         */
        public static class ReportImage {

            @SerializedName("path")
            public String path;

            public String getPath() {
                return path;
            }

            @SerializedName("disk_name")
            public String diskName;

            @SerializedName("extension")
            public String extension;
        }
    }
}
