/*
 * Callback through which ReportListViewModel hands over each loaded batch of report assignments.
 */
package app.report.viewmodel;

import app.model.report.WorkerListResponse;

import java.util.ArrayList;

public interface ReportListener {
    void onReportsLoaded(ArrayList<WorkerListResponse.WorkerAssignment> workerAssignmentArrayList);
}
