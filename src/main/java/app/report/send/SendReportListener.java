/*
 * Callbacks through which SendReportViewModel passes loading state, send results, server status,
 * progress text and error messages to its screen.
 */
package app.report.send;

import app.data.model.ApiResponse;
import app.model.report.ReportSubmitResponse;

public interface SendReportListener {
    void showSendSuccess(ReportSubmitResponse report);

    void showStatusMessage(ApiResponse response);

    void showPhotosProgressText();

    void showDetailsProgressText();

    void setLoading(boolean isVisible);

    void showError(String error);
}
