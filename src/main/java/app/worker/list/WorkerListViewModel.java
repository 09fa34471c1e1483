/*
 * Keeps a project's stored worker list in step with the server. On a good reply,
 * loadWorkersFromServer first clears the project's worker links with deleteProjectWorkers, then
 * stores each worker and a new link with syncWorkers. getProjectWorkers and getWorker read those
 * links and workers back. Whatever the outcome, onWorkersUpdated is called, so the caller can
 * reload from the store. The request's observer is held in a CompositeDisposable, which onCleared
 * disposes.
 */
package app.worker.list;

import androidx.lifecycle.ViewModel;

import app.data.model.ProjectWorkerPivotInfo;
import app.data.model.WorkerPersonInfo;
import app.network.ApiService;
import app.project.WorkerPersonResponse;
import app.util.AppUtils;
import app.util2.ModelRepository;

import com.google.gson.Gson;
import com.evbevik.models.ProjectWorkerPivot;
import com.evbevik.models.WorkerPerson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class WorkerListViewModel extends ViewModel {

    public WorkerListListener listener;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Returns the stored worker whose workerId property equals workerId, or null when none
     * matches. ObjectBox findUnique throws if several match.
     */
    public WorkerPerson getWorker(Long workerId) {
        return ModelRepository.getInstance().getWorkerPeople()
                .query()
                .equal(WorkerPersonInfo.workerIdProperty, workerId)
                .build()
                .findUnique();
    }

    public void setListener(WorkerListListener listener) {
        this.listener = listener;
    }

    /**
     * Returns all links for projectId. Each link holds only the project and worker ids, so
     * getWorker is needed to get each worker's details.
     */
    public List<ProjectWorkerPivot> getProjectWorkers(Long projectId) {
        return ModelRepository.getInstance().getProjectWorkerPivots()
                .query()
                .equal(ProjectWorkerPivotInfo.projectIdProperty, projectId)
                .build()
                .find();
    }

    public void loadWorkersFromServer(Long projectId) {
        // Old links for the project are deleted only once the new list has arrived, so a failed
        // request leaves the project's workers linked.
        Single<Response<WorkerPersonResponse>> single = ApiService.getInstance().getWorkers(projectId);
        DisposableSingleObserver<Response<WorkerPersonResponse>> observer = new DisposableSingleObserver<Response<WorkerPersonResponse>>() {
                    @Override
                    public void onSuccess(Response<WorkerPersonResponse> response) {
                        WorkerPersonResponse body = response.body();
                        Gson gson = new Gson();
                        // The whole body is logged as JSON before the check. When there is no
                        // body, Gson writes the text null.
                        AppUtils.logError("worker list: " + gson.toJson(body));
                        // Only a successful response with a body is stored. Otherwise a message is
                        // shown, nothing is saved and the stored list shows again.
                        if (response.isSuccessful() && body != null) {
                            // Deleting before syncing keeps links from piling up, since without it
                            // each refresh would add another link per worker. For example, if a
                            // project has links for workers 1 and 2 and the reply lists workers 2
                            // and 3, only links for 2 and 3 remain.
                            deleteProjectWorkers(projectId);
                            syncWorkers(body, projectId);
                            listener.onWorkersUpdated();
                        } else {
                            AppUtils.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
                            listener.onWorkersUpdated();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the old links stay, a message is shown and the listener shows them again.
                        AppUtils.logError("getWorkerListFromServer error => " + e.toString());
                        AppUtils.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
                        listener.onWorkersUpdated();
                    }
                };
        single.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * ذخیره در دیتابیس
     */
    public final void syncWorkers(WorkerPersonResponse data, Long projectId) {
        // Every worker in the reply gets one new link, so a worker listed twice gets two links.
        for (WorkerPerson p : data.getData())
        {
            // Only the fields copied below are stored, and anything else on the server object is
            // dropped.
            WorkerPerson wp = new WorkerPerson();
            wp.setWorkerId(p.getWorkerId());
            // A worker without an avatar is stored without an avatar path.
            wp.setAvatarPath(p.getAvatar() == null ? null : p.getAvatar().getPath());
            wp.setBirthday(p.getBirthday());
            wp.setCityId(p.getCityId());
            wp.setProvinceId(p.getProvinceId());
            wp.setGender(p.getGender());
            wp.setFirstName(p.getFirstName());
            wp.setLastName(p.getLastName());

            // find worker id in db
            if (ModelRepository.getInstance().getWorkerPeople().get(p.getWorkerId()) != null) {
                // remove the stored worker
                ModelRepository.getInstance().getWorkerPeople().remove(wp);
            }

                // add worker
                ModelRepository.getInstance().getWorkerPeople().put(wp);

            // The link stores only the two ids. The worker's details are read later through
            // getWorker.
            ProjectWorkerPivot pwp = new ProjectWorkerPivot();
            pwp.setProjectId(projectId);
            pwp.setWorkerId(p.getWorkerId());
            ModelRepository.getInstance().getProjectWorkerPivots().put(pwp);
        }

    }

    /**
     * Removes only this project's links. The WorkerPerson rows stay, as do links to other
     * projects.
     */
    public final void deleteProjectWorkers(Long projectId) {
        // delete previous version project workers
        List<ProjectWorkerPivot> pr = ModelRepository
                .getInstance().getProjectWorkerPivots()
                .query().equal(ProjectWorkerPivotInfo.projectIdProperty, projectId)
                .build()
                .find();
        // Links are removed one at a time. When none are found, the loop does nothing.
        for (ProjectWorkerPivot pwp: pr) {
            ModelRepository.getInstance().getProjectWorkerPivots().remove(pwp);
        }
    }

    @Override
    public void onCleared() {
        // Disposing cancels a pending worker request, so its callbacks, which write to the store
        // and call the listener, do not run after clearing.
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        super.onCleared();
    }
}
