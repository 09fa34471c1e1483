package app.report.show;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.data.model.ApiResponse;
import app.model.report.ReportBundle;
import app.model.report.ReportImagesResponse;
import app.model.report.ReportListResponse;
import app.network.ApiService;
import app.util.AppUtils;

import d.c.k_2;
import d.c.o.a_2;

import k.r;

/**
 * Loads one report with its attachments and confirms reports. Loading state is exposed through
 * loadingVisibility for data binding.
 */
public class ShowReportViewModel extends ViewModel {

    public ObservableField<Integer> loadingVisibility = new ObservableField<>();
    public ShowReportListener listener;
    public a_2 disposables = new a_2();


    public ObservableField<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public void setListener(ShowReportListener listener) {
        this.listener = listener;
    }


    /**
     * Both requests feed one lambda, which builds a single ReportBundle from the two responses.
     */
    public void loadReport(Long projectId, int reportId) {
        AppUtils.logError("ShowReportViewModel, getReport, reportId : " + projectId);
        AppUtils.logError("ShowReportViewModel, getReport, projectId: " + reportId);
        loadingVisibility.set(View.VISIBLE);
        k_2<ReportBundle> single = k_2.a(
                ApiService.getInstance().getReport(reportId, projectId),
                ApiService.getInstance().getReportAttachments(reportId, projectId),
                (r<ReportImagesResponse> images, r<ReportListResponse> info) -> {
                    // merge data
                    ReportBundle bundle = new ReportBundle();
                    // If either check fails or either body is null, the bundle stays empty and is
                    // still passed to showReport.
                    if (images.c() && info.c()) {
                        if (images.a() != null && info.a() != null) {
                            // Only the first entry of the report list is used, and an empty data
                            // list would throw here.
                            ReportListResponse.ProjectReport data = info.a().getData().get(0);
                            bundle.setProjectReport(data);
                            bundle.setReportImages(images.a().getData());
                        }
                    }
                    return bundle;
                });
        d.c.s.a_2<ReportBundle> observer = new d.c.s.a_2<ReportBundle>() {
                    @Override
                    public void onSuccess(ReportBundle data) {
                        // Loading is hidden on both success and error.
                        loadingVisibility.set(View.GONE);
                        if (listener != null) {
                            listener.showReport(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(View.GONE);
                        // Errors are only logged, and the listener is not told about them.
                        AppUtils.logError("ShowReportViewModel, onError: " +  e.getMessage());
                    }
                };
        single.c(observer);
        disposables.c(observer);
    }

    /**
     * Sends the confirmation and shows a message chosen by the returned status.
     */
    public void checkReportStatus(String token, String projectId, String reportId) {
        k_2<r<ApiResponse>> single = ApiService.getInstance()
                .confirmReport(token, projectId, reportId);
        d.c.s.a_2<r<ApiResponse>> observer = new d.c.s.a_2<r<ApiResponse>>() {
                    @Override
                    public void onSuccess(r<ApiResponse> response) {
                        String msg;
                        if (response.c() && response.a() != null) {
                            ApiResponse body = response.a();
                            // Status 1 also needs the message "success" before the report counts
                            // as confirmed.
                            if (body.getStatus() == 1 && body.getMessage().equals("success")) {
                                listener.showConfirmed();
                                msg = "\u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u0627\u0626\u06cc\u062f \u0634\u062f";
                            } else if (body.getStatus() == 2) {
                                msg = "\u067e\u0631\u0648\u0698\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
                            } else if (body.getStatus() == 3) {
                                msg = "\u06af\u0632\u0627\u0631\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
                            } else {
                                // Any other status, or status 1 without "success", shows no
                                // message at all.
                                return;
                            }
                            AppUtils.showMessage(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "ShowReportViewModel error -> " + e.toString();
                        AppUtils.logError(msg);
                    }
                };
        single.c(observer);
        disposables.c(observer);
    }


    @Override
    public void onCleared() {
        if (disposables != null) {
            if (!disposables.b()) {
                disposables.a();
            }
        }
        super.onCleared();
    }

}
