/*
 * Callbacks that ProjectViewModel and WorkerFetchObserver use to report a loaded project response,
 * an accept result and each stored project.
 */
package app.project.viewmodel;

import app.data.model.ApiResponse;
import app.project.ProjectDataResponse;

import com.evbevik.models.project.ProjectData;

public interface ProjectListener {
    void onProjectsLoaded(ProjectDataResponse projectResponse);

    void onProjectAccepted(ApiResponse apiResponse, String acceptStatus);

    void onProjectSaved(ProjectData projectData);
}
