/*
 * Callbacks ShowReportViewModel uses to hand over a report and confirmation.
 */
package app.report.show;

import app.model.report.ReportBundle;

public interface ShowReportListener {
    void showReport(ReportBundle bundle);

    void showConfirmed();
}
