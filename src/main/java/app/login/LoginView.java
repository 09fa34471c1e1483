/*
 * Callbacks a login screen implements to receive errors, login results, a loaded profile and the
 * result of requesting a verification code.
 */
package app.login;

import app.auth.LoginResponse;
import app.data.model.ApiResponse;
import app.data.model.ProfilesResponse;

public interface LoginView {

    void onError(Throwable error);

    void onLoginResponse(LoginResponse response);

    void onProfileLoaded(ProfilesResponse profileResponse);

    void onCodeSent(ApiResponse response);
}
