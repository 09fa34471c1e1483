package app.promoter;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;
import app.util2.ModelRepository;
import app.project.LocationTable;
import app.project.ProjectLocationPivotTable;

import com.evbevik.models.project.Location;
import com.evbevik.models.project.ProjectLocationPivot;

import d.c.o.CompositeDisposable;
import d.c.o.Disposable;

import java.util.List;

/**
 * Sends the add request and reads project locations from ModelRepository. The view can be absent,
 * so every callback checks it first.
 */
public class AddPromoterViewModel extends ViewModel {

    public CompositeDisposable disposables;

    public AddPromoterView view;

    public AddPromoterViewModel() {
        disposables = new CompositeDisposable();
    }

    public void attachView(AddPromoterView view) {
        this.view = view;
    }

    public void addPromoter(Long projectId, Long locationId, String mobileNumber) {
        // The loading state is shown before the request, and both the success and error paths hide
        // it again.
        if (view != null) {
            view.showLoading(true);
        }
        // On error only the log is written and showResult is not called, so the dialog stays open.
        Disposable disposable = ApiService.getInstance()
                .assignWorker(projectId, locationId, mobileNumber)
                .subscribe(response -> {
                    if (view != null) {
                        view.showLoading(false);
                        view.showResult(response);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showLoading(false);
                    }
                    AppUtils.logError("AddPromoterViewModel error: " + throwable.toString());
                });
        // Kept so onCleared can release the subscription after the dialog's scope ends.
        disposables.c(disposable);
    }

    public Location getLocation(Long id) {
        return ModelRepository.getInstance().getLocations()
                .i()
                .a(LocationTable.idProperty, id)
                .a()
                .p();
    }

    public List<ProjectLocationPivot> getProjectLocations(Long projectId) {
        return ModelRepository.getInstance().getProjectLocationPivots()
                .i()
                .a(ProjectLocationPivotTable.projectIdProperty, projectId)
                .a()
                .n();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Returns early when there is no container, or when b() reports true.
        if (disposables == null || disposables.b()) {
            return;
        }
        AppUtils.logError("onCleared AddPromoterViewModel");
        disposables.a();
    }
}
