/*
 * Gson target for one file record: extension, file_name, disk_name, a size and a path. Only path
 * has a getter.
 */
package app.project;

import com.google.gson.annotations.SerializedName;

public class FileInfo {

    @SerializedName("extension")
    public String extension;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("disk_name")
    public String diskName;

    /**
     * A boxed Long, so it is null rather than 0 when file_size is absent.
     */
    @SerializedName("file_size")
    public Long fileSize;

    @SerializedName("path")
    public String path;

    public String getPath() {
        return path;
    }
}
