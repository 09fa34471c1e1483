/*
 * Holds the project screen's state and works against both the API and the local ModelRepository
 * store. A project fetched through loadProject reaches the listener only through
 * WorkerFetchObserver, after a second call for its workers. storeProjects splits each ProjectData
 * into city, product, location and worker rows joined by pivot rows, and removeProject deletes
 * those same rows. Report and photo submits answer per tab through two pairs of LiveData fields:
 * the first fields are for tab 0 and the second for tab 1, though uploads treat any non-zero tab
 * as the second. Every subscription is kept in disposables so that onCleared can cancel it.
 */
package app.project.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.ModelRepository;
import app.data.model.ProjectWorkerPivotInfo;
import app.location.CityTable;
import app.project.CityIdTable;
import app.project.LocationTable;
import app.project.ProductTable;
import app.project.ProjectDataResponse;
import app.project.ProjectDataTable;
import app.project.ProjectLocationPivotTable;
import app.project.ProjectProductPivotTable;
import app.project.WorkerTable;
import app.model.report.ReportSubmitResponse;
import app.network.ApiService;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.evbevik.models.ProjectWorkerPivot;
import com.evbevik.models.location.City;
import com.evbevik.models.project.CityId;
import com.evbevik.models.project.Location;
import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectData;
import com.evbevik.models.project.ProjectLocationPivot;
import com.evbevik.models.project.ProjectProductPivot;
import com.evbevik.models.project.Worker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class ProjectViewModel extends ViewModel {

    /**
     * The listener is read directly here and, from WorkerFetchObserver, through getListener.
     * storeProjects, acceptProject and WorkerFetchObserver call it without a null check, so
     * setListener has to come first.
     */
    public ProjectListener listener;
    /**
     * Every subscription started here is added, including the nested workers call in loadProject,
     * so onCleared can cancel them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Upload flags per tab. uploadImage resets both to false, then sets at most one of them to
     * true when the server reports status 1.
     */
    public MutableLiveData<Boolean> firstUploadStatus = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> secondUploadStatus = new MutableLiveData<>(false);

    /**
     * Report results per tab. Null means no successful submit yet, because sendReport clears both
     * before each call.
     */
    public MutableLiveData<ReportSubmitResponse> firstReportResult = new MutableLiveData<>();
    public MutableLiveData<ReportSubmitResponse> secondReportResult = new MutableLiveData<>();

    public ProjectViewModel() {
    }

    /**
     * WorkerFetchObserver uses this static accessor when the worker call answers. Whichever
     * listener is set at that moment is the one notified.
     */
    public static ProjectListener getListener(ProjectViewModel viewModel) {
        return viewModel.listener;
    }

    public void sendReport(int tabIndex, String projectId, String description, String gpsData) {
        // Both results are cleared before the call, so an observer never sees a result left from
        // an earlier submit. On a network error they stay null and the error is only logged.
        firstReportResult.setValue(null);
        secondReportResult.setValue(null);

        Disposable disposable = ApiService.getInstance().submitReportDetails(projectId + "", description, gpsData)
                .subscribe(response -> {
                    if (response.getStatus() == 1) {

                        // Status 1 counts as success. Only tabs 0 and 1 receive a result, so for
                        // any other tabIndex both fields stay null even on success.
                        if (tabIndex == 0)
                            this.firstReportResult.setValue(response);
                        else if (tabIndex == 1)
                            this.secondReportResult.setValue(response);

                    } else {
                        // Any other status clears both results again and shows a message. No retry
                        // is made.
                        this.firstReportResult.setValue(null);
                        this.secondReportResult.setValue(null);

                        AppUtils.showMessage("خطا در ارسال گزارش ثبت ورود");
                    }
                }, error -> {
                    AppUtils.logError("error: " + error.toString());
                });

        disposables.add(disposable);
    }

    public void uploadImage(int tabIndex, String projectId, String reportId, List<File> files) {
        // Both flags go back to false before the call, so each one reads true only after a
        // successful upload on its tab.
        firstUploadStatus.setValue(false);
        secondUploadStatus.setValue(false);


        // reportId + "" sends the text "null" when reportId is null.
        Disposable disposable = ApiService.getInstance().uploadPhotos(projectId + "", reportId + "", files)
                .subscribe(responseUpload -> {
                    if (responseUpload.getStatus() == 1) {

                        // Unlike sendReport, any tabIndex other than 0 counts as the second tab.
                        // For example, tabIndex 2 sets secondUploadStatus.
                        if (tabIndex == 0) {

                            firstUploadStatus.setValue(true);
                            secondUploadStatus.setValue(false);

                        } else {
                            secondUploadStatus.setValue(true);
                            firstUploadStatus.setValue(false);

                        }

                    } else {
                        // A non-1 status and a network error both leave both flags false. Only the
                        // status case shows a message to the user.
                        firstUploadStatus.setValue(false);
                        secondUploadStatus.setValue(false);

                        AppUtils.showMessage("خطا در ارسال تصویرُ مجدد تلاش کنید");
                        AppUtils.logError("responseUpload.getStatus(): " + responseUpload.getStatus());
                    }
                }, errorUpload -> {
                    firstUploadStatus.setValue(false);
                    secondUploadStatus.setValue(false);

                    AppUtils.logError("errorUpload: " + errorUpload.getMessage());
                });

        disposables.add(disposable);
    }

    /**
     * Two lookups: first the CityId row that storeProjects saved for this project, then the City
     * whose code equals its geoCity parsed as a long. For example, geoCity "12" finds the city
     * with code 12. Returns null when no CityId is stored, and a geoCity that is not a decimal
     * number makes Long.parseLong throw NumberFormatException.
     */
    public City findCity(Long id) {
        City city = null;
        CityId cityId = ModelRepository.getInstance().getCityIds().query().equal(CityIdTable.projectIdProperty, id).build().findUnique();
        if (cityId != null) {
            city = ModelRepository.getInstance().getCities().query().equal(CityTable.codeProperty, Long.parseLong(cityId.getGeoCity())).build().findUnique();
        }
        return city;
    }

    /**
     * For each project, writes its city, products, locations and workers, the pivots that tie
     * products and locations to it, and then a ProjectData copy. onProjectSaved fires after that
     * copy is put, so the listener can read it back from the store. An empty data list stores
     * nothing and makes no call.
     */
    public void storeProjects(ProjectDataResponse projectDataResponse) {

        for (ProjectData project : projectDataResponse.getData()) {

            // The CityId row takes the project's id as its own id and as its projectId. That is
            // how findCity (by projectId) and removeProject (by id) find it. project.getCityId()
            // must not be null here.
            CityId cityId = new CityId();
            cityId.setId(project.getId());
            cityId.setProjectId(project.getId());
            cityId.setGeoCity(project.getCityId().getGeoCity());
            cityId.setGeoState(project.getCityId().getGeoState());
            ModelRepository.getInstance().getCityIds().put(cityId);


            for (Product product : project.getProducts()) {
                ProjectProductPivot pivot = new ProjectProductPivot();
                pivot.setProjectId(project.getId());
                pivot.setProductId(product.getId());
                ModelRepository.getInstance().getProjectProductPivots().put(pivot);

                // Only name, id and preview image path are copied. The path stays unset when the
                // product has no preview image.
                Product pr = new Product();
                pr.setName(product.getName());
                pr.setId(product.getId());
                if (product.getPreviewImage() != null) {
                    pr.setImagePath(product.getPreviewImage().getPath());
                }
                ModelRepository.getInstance().getProducts().put(pr);
            }

            // Locations are put as received, not copied, and each is linked to the project through
            // a ProjectLocationPivot.
            for (Location location : project.getLocations()) {
                ModelRepository.getInstance().getLocations().put(location);
                ProjectLocationPivot pivot = new ProjectLocationPivot();
                pivot.setProjectId(project.getId());
                pivot.setLocationId(location.getId());
                ModelRepository.getInstance().getProjectLocationPivots().put(pivot);
            }

            for (Worker worker : project.getWorkers()) {
                // Each Worker row is stored with the project's id as both its id and its
                // projectId. Status, locationId and supervisorName come from the received worker.
                // removeProject relies on this id to delete the row.
                Worker worker1 = new Worker();
                worker1.setId(project.getId());
                worker1.setProjectId(project.getId());
                worker1.setStatus(worker.getStatus());
                worker1.setLocationId(worker.getLocationId());
                worker1.setSupervisorName(worker.getSupervisorName());
                ModelRepository.getInstance().getWorkers().put(worker1);
            }

            ProjectData projectData = new ProjectData();
            projectData.setId(project.getId());
            projectData.setProducts(project.getProducts());
            projectData.setLocations(project.getLocations());
            projectData.setWorkers(project.getWorkers());
            projectData.setActive(project.getActive());
            projectData.setBrandId(project.getBrandId());
            projectData.setCode(project.getCode());
            projectData.setCreatedAt(project.getCreatedAt());
            projectData.setUpdatedAt(project.getUpdatedAt());
            projectData.setDescription(project.getDescription());
            projectData.setEndDate(project.getEndDate());
            projectData.setStartDate(project.getStartDate());
            projectData.setName(project.getName());
            projectData.setPreviewText(project.getPreviewText());
            projectData.setProjectType(project.getProjectType());

            // getPreviewImageProject must not be null here, because only its path is stored as
            // previewImage.
            projectData.setPreviewImage(project.getPreviewImageProject().getPath());

            ModelRepository.getInstance().getProjects().put(projectData);
            listener.onProjectSaved(projectData);

        }
    }

    public void setListener(ProjectListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the Worker stored under workerId, changes its status and puts it back. A Worker must
     * already be stored under that id.
     */
    public void updateWorkerStatus(Long workerId, Long status) {
        AppUtils.logError("updateWorker with status : " + status);

        Worker worker = ModelRepository.getInstance().getWorkers().get(workerId);
        worker.setStatus(status);
        ModelRepository.getInstance().getWorkers().put(worker);
    }

    /**
     * The stored project is looked up by updated_at, not by projectId. The server is only
     * contacted when no stored project has that updated_at. A server load first fetches the
     * project and then its workers. The listener hears about it only through WorkerFetchObserver,
     * once the project call succeeds and the worker call has answered.
     */
    public void loadProject(Long projectId, String updated_at) {
        AppUtils.logError("projectId in vm: " + projectId);

        ProjectData projectDataUnique = ModelRepository.getInstance().getProjects().query().equal(ProjectDataTable.updatedAtProperty, updated_at).build().findUnique();

        AppUtils.logError("projectId in projectDataUnique: " + projectDataUnique);

        // Both of the first two branches need a stored match on updated_at, and in neither one
        // does anything reach the listener. A caller whose stored copy is current therefore gets
        // no callback.
        if (projectDataUnique != null &&
                ModelRepository.getInstance().getProjects().count() > 0 &&
                projectDataUnique.getUpdatedAt().equals(updated_at)) {

            // list has data and matches with updated_at

            ProjectData project = findProject(projectId);

        } else if (projectDataUnique != null && projectDataUnique.getUpdatedAt().equals(updated_at)) {

            AppUtils.logError("load project from DB");

        } else {
            // Without a network, only a message is shown and any stored copy is left in place.
            if (AppUtils.isNetworkAvailable()) {

                // An older copy under the same id is deleted, with its related rows, before the
                // request starts. If the request then fails, the project stays deleted.
                if (ModelRepository.getInstance().getProjects().get(projectId) != null) // remove old project from DB
                {
                    removeProject(projectId);
                }

                AppUtils.logError("load project from SERVER");

                Disposable disposable = ApiService.getInstance().getProject(projectId)
                        .subscribe(response -> {
                            AppUtils.logError("project: " + new Gson().toJson(response));

                            // The workers call starts only after the project call succeeds. It is
                            // added to the same disposables as the outer call, so onCleared also
                            // cancels it.
                            disposables.add(ApiService.getInstance().getWorkers(projectId)
                                    .subscribeWith(new WorkerFetchObserver(this, projectId, response)));

                        }, error -> {
                            AppUtils.logError("ProjectViewModel error: " + error.getMessage());
                            // A failed project call shows a message and never reaches the
                            // listener.
                            AppUtils.showMessage("خطا در ارتباط با سرور");
                        });

                disposables.add(disposable);

            } else
                AppUtils.showMessage("اینترنت خود را بررسی کنید");
        }

    }

    /**
     * The listener receives the response together with the status that was sent. Errors are only
     * logged, and the listener is not called.
     */
    public void acceptProject(String projectId, String acceptStatus) {
        Disposable disposable = ApiService.getInstance().acceptProject(String.valueOf(projectId), acceptStatus).subscribe(
                response -> {
                    // The listener has no null check here, so setListener must come first.
                    listener.onProjectAccepted(response, acceptStatus);
                }, error -> {
                    AppUtils.logError("checkAcceptProject, error: " + error.toString());
                }
        );

        disposables.add(disposable);
    }

    /**
     * The lookups below read only the local store. Each findX queries by id, and each getXPivots
     * returns the pivot rows whose projectId matches.
     */
    public Location findLocation(Long locationId) {
        return ModelRepository.getInstance().getLocations().query().equal(LocationTable.idProperty, locationId).build().findUnique();
    }

    public List<ProjectLocationPivot> getLocationPivots(Long projectId) {
        return ModelRepository.getInstance().getProjectLocationPivots().query().equal(ProjectLocationPivotTable.projectIdProperty, projectId).build().find();
    }

    public Product findProduct(Long productId) {
        return ModelRepository.getInstance().getProducts().query().equal(ProductTable.idProperty, productId).build().findUnique();
    }

    public List<ProjectProductPivot> getProductPivots(Long projectId) {
        return ModelRepository.getInstance().getProjectProductPivots().query().equal(ProjectProductPivotTable.projectIdProperty, projectId).build().find();
    }

    public ProjectData findProject(Long projectId) {
        return ModelRepository.getInstance().getProjects().query().equal(ProjectDataTable.idProperty, projectId).build().findUnique();
    }

    public List<Worker> getWorkers(Long projectId) {
        return ModelRepository.getInstance().getWorkers().query().equal(WorkerTable.projectIdProperty, projectId).build().find();
    }

    public List<ProjectWorkerPivot> getWorkerPivots(Long projectId) {
        return ModelRepository.getInstance().getProjectWorkerPivots().query().equal(ProjectWorkerPivotInfo.projectIdProperty, projectId).build().find();
    }

    /**
     * Project, CityId and Worker rows are removed by projectId because storeProjects saves each of
     * them under the project's id.
     */
    public void removeProject(Long projectId) {

        AppUtils.logError("removeProject: " + projectId);

        // remove from Project
        ModelRepository.getInstance().getProjects().remove(projectId);

        // remove from CityIds
        ModelRepository.getInstance().getCityIds().remove(projectId);

        // remove from Workers
        ModelRepository.getInstance().getWorkers().remove(projectId);

        // remove the entities referenced by this project's pivots, before the pivots go
        for (ProjectWorkerPivot p : getWorkerPivots(projectId)) {
            // remove from WorkerPerson
            ModelRepository.getInstance().getWorkerPeople().remove(p.getWorkerId());
        }

        for (ProjectProductPivot p : getProductPivots(projectId)) {
            // remove from Product
            ModelRepository.getInstance().getProducts().remove(p.getProductId());
        }
        for (ProjectLocationPivot p : getLocationPivots(projectId)) {
            // remove from Location
            ModelRepository.getInstance().getLocations().remove(p.getLocationId());
        }

        // remove from ProjectWorkerPivot
        for (ProjectWorkerPivot pw : ModelRepository.getInstance().getProjectWorkerPivots().getAll()) {

            // Pivot rows are found by scanning every row and comparing with equals, since
            // getProjectId returns an object. A row with a null projectId would throw here.
            if (pw.getProjectId().equals(projectId)) {
                ModelRepository.getInstance().getProjectWorkerPivots().remove(pw);
            }

        }
        // remove from ProjectProductPivot
        for (ProjectProductPivot pw : ModelRepository.getInstance().getProjectProductPivots().getAll()) {

            if (pw.getProjectId().equals(projectId)) {
                ModelRepository.getInstance().getProjectProductPivots().remove(pw);
            }

        }
        // remove from ProjectLocationPivot
        for (ProjectLocationPivot pw : ModelRepository.getInstance().getProjectLocationPivots().getAll()) {

            if (pw.getProjectId().equals(projectId)) {
                ModelRepository.getInstance().getProjectLocationPivots().remove(pw);
            }

        }



    }

    @Override
    public void onCleared() {
        // Disposal is skipped when disposables is null or already disposed; super.onCleared runs
        // in every case.
        if (!(disposables == null || disposables.isDisposed())) {
            AppUtils.logError("onCleared ProjectViewModel");
            disposables.dispose();
        }
        super.onCleared();
    }

}
