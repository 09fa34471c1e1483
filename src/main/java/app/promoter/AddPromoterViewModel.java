/*
 * Sends promoter assignments to the server and serves the dialog's location lookups from the local
 * ObjectBox store. The dialog must call attachView before addPromoter, because every callback is
 * skipped while the view is null. Each request's subscription joins the composite, and the
 * composite is disposed in onCleared. A successful response goes to the view, while an error only
 * hides the progress and is logged.
 */
package app.promoter;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;
import app.util2.ModelRepository;
import app.project.LocationTable;
import app.project.ProjectLocationPivotTable;

import com.evbevik.models.project.Location;
import com.evbevik.models.project.ProjectLocationPivot;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddPromoterViewModel extends ViewModel {

    public CompositeDisposable disposables;

    /**
     * May be null; each callback checks it before use.
     */
    public AddPromoterView view;

    public AddPromoterViewModel() {
        disposables = new CompositeDisposable();
    }

    public void attachView(AddPromoterView view) {
        this.view = view;
    }

    public void addPromoter(Long projectId, Long locationId, String mobileNumber) {
        if (view != null) {
            view.showLoading(true);
        }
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
        // Kept so onCleared can cancel a request that is still in flight.
        disposables.add(disposable);
    }

    public Location getLocation(Long id) {
        // findUnique returns null when no location has this id and throws if more than one does.
        return ModelRepository.getInstance().getLocations()
                .query()
                .equal(LocationTable.idProperty, id)
                .build()
                .findUnique();
    }

    public List<ProjectLocationPivot> getProjectLocations(Long projectId) {
        // Returns an empty list when the project has no location links.
        return ModelRepository.getInstance().getProjectLocationPivots()
                .query()
                .equal(ProjectLocationPivotTable.projectIdProperty, projectId)
                .build()
                .find();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Returns early when there is no container, or when it is already disposed.
        if (disposables == null || disposables.isDisposed()) {
            return;
        }
        AppUtils.logError("onCleared AddPromoterViewModel");
        // After disposal, any subscription later added to the composite is disposed at once.
        disposables.dispose();
    }
}
