/*
 * Gson shape of a report list reply: status and message wrap an array of ProjectReport. Each
 * report names its project, user and location by integer id, and holds user and supervisor
 * descriptions, its own status, string timestamps and a nested array of product sample counts.
 * When a JSON key is absent, Gson leaves int fields at 0 and object fields at null.
 */
package app.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportListResponse {

  @SerializedName("status")
  public int status;

  @SerializedName("message")
  public String message;

  @SerializedName("data")
  public ArrayList<ProjectReport> data;

  public ArrayList<ReportListResponse.ProjectReport> getData() {
    return data;
  }

  public static class ProjectReport {

    @SerializedName("id")
    public int id;
    @SerializedName("project_id")
    public int projectId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("location_id")
    public int locationId;

    public int getStatus() {
      return status;
    }

    public String getUpdatedAt() {
      return updatedAt;
    }

    @SerializedName("user_description")
    public String userDescription;

    public String getUserDescription() {
      return userDescription;
    }

    @SerializedName("supervisor_description")
    public String supervisorDescription;

    /**
     * The report's own status, separate from the envelope status at the top of the reply.
     */
    @SerializedName("status")
    public int status;

    /**
     * Timestamps are kept as the raw strings from the reply; no parsing happens here.
     */
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    public ArrayList<ProjectReportProduct> getProjectProducts() {
      return projectProducts;
    }

    /**
     * The JSON key is projectproducts with no underscore, unlike the other snake_case keys, so it
     * must stay spelled this way to bind.
     */
    @SerializedName("projectproducts")
    public ArrayList<ProjectReportProduct> projectProducts;

    /**
     * One product line of a report, linked back to it by project_report_id, giving the product id
     * and how many samples were counted for it.
     */
    public static class ProjectReportProduct {

      @SerializedName("id")
      public int id;
      @SerializedName("project_report_id")
      public int projectReportId;
      @SerializedName("product_id")
      public int productId;

      public int getProductId() {
        return productId;
      }

      public int getSamplingCount() {
        return samplingCount;
      }

      @SerializedName("sampling_count")
      public int samplingCount;
      @SerializedName("created_at")
      public String createdAt;
      @SerializedName("updated_at")
      public String updatedAt;

    }
  }
}
