package app.profile;

import app.data.model.ApiResponse;
import app.data.model.ProfilesResponse;

/**
 * showProfile receives the profileType given to ProfileViewModel.loadProfile, passed through unchanged.
 */
public interface ProfileView {

    void showLoading(boolean show);

    void showError(String message);

    void showProfile(ProfilesResponse.UserProfile profile, int profileType);

    void onProfileUpdated(ApiResponse response);
}
