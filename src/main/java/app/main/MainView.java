/*
 * Callbacks a main screen implements to show the project list, the user group, a loading state and
 * errors.
 */
package app.main;

import app.model.project.ProjectResponse;

import com.google.gson.JsonObject;

public interface MainView {

    void showProjectList(ProjectResponse response);

    void showUserType(JsonObject response);

    void showLoading(boolean show);

    void showError(String message);
}
