/*
 * Requests a report's details and its attachments and, once both arrive, merges them into a
 * ReportBundle for the ShowReportListener. It also sends a report confirmation and shows the
 * result as a message. loadingVisibility holds a View visibility constant for data binding:
 * VISIBLE while loadReport runs, and GONE once it finishes either way. The observers for both
 * kinds of request are kept in a CompositeDisposable, which onCleared disposes before the base
 * ViewModel is cleared.
 */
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

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Response;

public class ShowReportViewModel extends ViewModel {

    public ObservableField<Integer> loadingVisibility = new ObservableField<>();
    public ShowReportListener listener;
    public CompositeDisposable disposables = new CompositeDisposable();


    public ObservableField<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public void setListener(ShowReportListener listener) {
        this.listener = listener;
    }


    public void loadReport(Long reportId, int projectId) {
        AppUtils.logError("ShowReportViewModel, getReport, reportId : " + reportId);
        AppUtils.logError("ShowReportViewModel, getReport, projectId: " + projectId);
        loadingVisibility.set(View.VISIBLE);
        // Single.zip waits for both responses. If either request fails, the merge function is
        // skipped and onError runs instead.
        Single<ReportBundle> single = Single.zip(
                ApiService.getInstance().getReportAttachment(projectId, reportId),
                ApiService.getInstance().getReport(projectId, reportId),
                (Response<ReportImagesResponse> images, Response<ReportListResponse> info) -> {
                    // merge data
                    ReportBundle bundle = new ReportBundle();
                    // An empty bundle is still returned when either response failed or had no
                    // body. For example, an attachments reply of 200 with a details reply of 404
                    // reaches showReport as a bundle with nothing set.
                    if (images.isSuccessful() && info.isSuccessful()) {
                        if (images.body() != null && info.body() != null) {
                            // Only the first report in the details data list is kept.
                            bundle.setProjectReport(info.body().getData().get(0));
                            bundle.setReportImages(images.body().getData());
                        }
                    }
                    return bundle;
                });
        io.reactivex.observers.DisposableSingleObserver<ReportBundle> observer = new io.reactivex.observers.DisposableSingleObserver<ReportBundle>() {
                    @Override
                    public void onSuccess(ReportBundle data) {
                        loadingVisibility.set(View.GONE);
                        if (listener != null) {
                            listener.showReport(data);
                        }
                    }

                    // Errors only hide the loading view and log. The listener is not told, so
                    // showReport is never called for this load.
                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(View.GONE);
                        AppUtils.logError("ShowReportViewModel, onError: " +  e.getMessage());
                    }
                };
        // The observer is itself the Disposable, so adding it lets onCleared cancel the pending
        // zip.
        single.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Sends the confirmation with its description. Unlike loadReport, it does not change
     * loadingVisibility.
     */
    public void checkReportStatus(String projectId, String reportId, String description) {
        Single<Response<ApiResponse>> single = ApiService.getInstance()
                .confirmReport(projectId, reportId, description);
        io.reactivex.observers.DisposableSingleObserver<Response<ApiResponse>> observer = new io.reactivex.observers.DisposableSingleObserver<Response<ApiResponse>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse> response) {
                        String msg;
                        // A response that is unsuccessful or has no body produces neither a
                        // message nor a callback.
                        if (response.isSuccessful() && response.body() != null) {
                            ApiResponse body = response.body();
                            // Status 1 counts as confirmed only when the message is exactly
                            // "success". showConfirmed runs before the message is shown.
                            if (body.getStatus() == 1 && body.getMessage().equals("success")) {
                                listener.showConfirmed();
                                msg = "\u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u0627\u0626\u06cc\u062f \u0634\u062f";
                            } else if (body.getStatus() == 2) {
                                msg = "\u067e\u0631\u0648\u0698\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
                            } else if (body.getStatus() == 3) {
                                msg = "\u06af\u0632\u0627\u0631\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
                            } else {
                                // Any other status, including 1 with a different message, returns
                                // here before any message is shown.
                                return;
                            }
                            AppUtils.showMessage(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the user sees no message.
                        AppUtils.logError("ShowReportViewModel error -> " + e.toString());
                    }
                };
        single.subscribeWith(observer);
        disposables.add(observer);
    }


    @Override
    public void onCleared() {
        // Disposing before super.onCleared cancels any pending load or confirmation, so no
        // callback reaches the listener afterwards.
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        super.onCleared();
    }

}
