/*
 * Gson reply to a report submission: status, message and the returned report_id, each with a
 * getter.
 */
package app.model.report;

import com.google.gson.annotations.SerializedName;

public class ReportSubmitResponse {

  @SerializedName("status")
  public int status;

  @SerializedName("message")
  public String message;

  @SerializedName("report_id")
  public int reportId;

  public String getMessage() {
    return message;
  }

  public int getReportId() {
    return reportId;
  }

  public int getStatus() {
    return status;
  }

}
