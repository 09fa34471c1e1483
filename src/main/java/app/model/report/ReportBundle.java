/*
 * Plain holder that pairs one report from the report list with the image data of a report, so both
 * travel as one object; callers fill it through the setters or the public fields, and nothing here
 * checks that both halves belong to the same report.
 */
package app.model.report;

public class ReportBundle {

  public ReportListResponse.ProjectReport projectReport;
  public ReportImagesResponse.ReportImagesData reportImages;

  public ReportImagesResponse.ReportImagesData getReportImages() {
    return reportImages;
  }

  public void setReportImages(
      ReportImagesResponse.ReportImagesData reportImages) {
    this.reportImages = reportImages;
  }

  public void setProjectReport(
      ReportListResponse.ProjectReport projectReport) {
    this.projectReport = projectReport;
  }

  public ReportListResponse.ProjectReport getProjectReport() {
    return projectReport;
  }

}
