/*
 * Loads report assignments for a project from the server by offset and passes each batch to a
 * ReportListener. getReports is the first load: it asks for offset 0 and drives the progress and
 * empty-state visibility fields. getReportsPage fetches later offsets and leaves those fields
 * alone. All subscriptions go into disposables, which onCleared cancels.
 */
package app.report.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReportListViewModel extends ViewModel {

    /**
     * These fields hold View visibility constants, and both are null until getReports first sets
     * them.
     */
    public ObservableField<Integer> progressVisibility = new ObservableField<>();
    public ObservableField<Integer> emptyVisibility = new ObservableField<>();

    public ReportListener listener;

    public CompositeDisposable disposables = new CompositeDisposable();

    public ObservableField<Integer> getEmptyVisibility() {
        return emptyVisibility;
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    public void getReports(String projectId, String type, Long workerId) {
        AppUtils.logError("getReports, project_id: " + projectId);

        // The empty view is hidden and the spinner shown while the request runs.
        emptyVisibility.set(View.GONE);
        progressVisibility.set(View.VISIBLE);

        Disposable disposable = ApiService.getInstance().getReportsPage(projectId, 0, type, workerId).subscribe(
                response -> {
                    AppUtils.logError("ReportListViewModel; response: " + new Gson().toJson(response));

                    progressVisibility.set(View.GONE);
                    // The empty view shows only when the first batch has no items. For example,
                    // size 0 gives VISIBLE and size 3 gives GONE.
                    emptyVisibility.set(response.getData().size() == 0 ? View.VISIBLE : View.GONE);

                    // When no listener is set, the data is dropped, but visibility is still
                    // updated.
                    if (listener != null) {
                        listener.onReportsLoaded(response.getData());
                    }
                }, error -> {
                    // On error the spinner hides but the empty view stays GONE, so the screen
                    // shows neither.
                    progressVisibility.set(View.GONE);
                    AppUtils.logError("ReportListViewModel error -> " + error.getMessage());
                }
        );


        disposables.add(disposable);


    }

    /**
     * Makes the same request at the given offset, with no visibility changes and no callback on
     * error.
     */
    public void getReportsPage(String projectId, int offset, String type, Long workerId) {
        AppUtils.logError("getReports, project_id: " + projectId);
        AppUtils.logError("getReports, page      : " + offset);

        Disposable disposable = ApiService.getInstance().getReportsPage(projectId, offset, type, workerId).subscribe(
                response -> {
                    AppUtils.logError("ReportListViewModel; response: " + new Gson().toJson(response));

                    if (listener != null) {
                        listener.onReportsLoaded(response.getData());
                    }
                }, error -> {
                    AppUtils.logError("ReportListViewModel error -> " + error.getMessage());
                }
        );


        disposables.add(disposable);


    }



    public ObservableField<Integer> getProgressVisibility() {
        return progressVisibility;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Here super.onCleared runs first, then disposal, under the same null and isDisposed() checks.
        if (!(disposables == null || disposables.isDisposed())) {
            AppUtils.logError("onCleared ReportListViewModel");
            disposables.dispose();
        }
    }
}
