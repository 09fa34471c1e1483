/*
 * Receives the worker list that loadProject requests after a project arrives. It stores each
 * person as a WorkerPerson row plus a ProjectWorkerPivot tying them to projectId. Both onSuccess
 * and onError end in the same onProjectsLoaded call with the earlier project response, so the
 * project is shown whether or not its workers loaded.
 */
package app.project.viewmodel;

import app.util2.ModelRepository;
import app.project.ProjectDataResponse;
import app.project.WorkerPersonResponse;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.evbevik.models.ProjectWorkerPivot;
import com.evbevik.models.WorkerPerson;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class WorkerFetchObserver extends DisposableSingleObserver<Response<WorkerPersonResponse>> {
    /**
     * Kept only to look up its listener, through getListener, when the call answers.
     */
    public final ProjectViewModel viewModel;
    public final Long projectId;
    /**
     * The project response from the first call, passed to the listener unchanged.
     */
    public final ProjectDataResponse projectsResponse;

    public WorkerFetchObserver(ProjectViewModel viewModel, Long projectId, ProjectDataResponse projectsResponse) {
        this.viewModel = viewModel;
        this.projectId = projectId;
        this.projectsResponse = projectsResponse;
    }

    @Override
    public void onSuccess(Response<WorkerPersonResponse> response) {
        // body() is null for a non-2xx response. The body is read before the success check, so it
        // is logged even when null.
        WorkerPersonResponse listWorker = response.body();

        AppUtils.logError("worker list: " + new Gson().toJson(listWorker));


        // Nothing is stored when the call fails or the body is null.
        if (response.isSuccessful() && listWorker != null) {
            for (WorkerPerson w : listWorker.getData()) {
                // A new row copies the person's fields, with the avatar reduced to its path, or
                // null when there is no avatar.
                WorkerPerson workerPerson = new WorkerPerson();
                workerPerson.setWorkerId(w.getWorkerId());
                workerPerson.setAvatarPath(w.getAvatar() == null ? null : w.getAvatar().getPath());
                workerPerson.setBirthday(w.getBirthday());
                workerPerson.setCityId(w.getCityId());
                workerPerson.setProvinceId(w.getProvinceId());
                workerPerson.setGender(w.getGender());
                workerPerson.setFirstName(w.getFirstName());
                workerPerson.setLastName(w.getLastName());
                ModelRepository.getInstance().getWorkerPeople().put(workerPerson);

                // The pivot links the person to this observer's projectId, which removeProject
                // later uses to delete both rows.
                ProjectWorkerPivot projectWorkerPivot = new ProjectWorkerPivot();
                projectWorkerPivot.setProjectId(projectId);
                projectWorkerPivot.setWorkerId(w.getWorkerId());
                ModelRepository.getInstance().getProjectWorkerPivots().put(projectWorkerPivot);
            }
        }
        // Fires once per response, after every worker in the list has been handled; a failed
        // worker list still lets the project itself show.
        ProjectViewModel.getListener(viewModel).onProjectsLoaded(projectsResponse);
    }

    @Override
    public void onError(Throwable e) {
        // The project was fetched, so it is still handed on without its workers.
        AppUtils.logError("getWorkerListFromServer error => " + e.toString());
        ProjectViewModel.getListener(viewModel).onProjectsLoaded(projectsResponse);
    }
}
