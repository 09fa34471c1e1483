/*
 * Runs the login flow's network calls through ApiService and passes their results to the attached
 * LoginView. setView must be called before any request, because the success callbacks, and the
 * error callbacks of sendSmsCode and login, call view without a null check. Each subscription is
 * added to disposables so that onCleared can cancel any request still in flight when the ViewModel
 * is discarded.
 */
package app.login;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginViewModel extends ViewModel {

    public LoginView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This is the only method here that checks connectivity first; with no network it shows a
     * message and makes no request. Errors are only logged and never reach the view, so the view
     * gets no callback when the request fails.
     */
    public void loadProfile() {
        if (AppUtils.isNetworkAvailable()) {
            Disposable subscribe = ApiService.getInstance().getProfile()
                    .subscribe((response) -> {
                        AppUtils.logError("profile: " + response.getStatus() + " " + response.getMessage());
                        view.onProfileLoaded(response);
                    }, (error) -> AppUtils.logError("LoginViewModel getProfile, error: " + error.getMessage()));
            disposables.add(subscribe);
        } else {
            AppUtils.showMessage("اینترنت خود را بررسی کنید");
        }
    }

    public void setView(LoginView view) {
        this.view = view;
    }

    public void sendSmsCode(String deviceId, String phoneNumber) {
        AppUtils.logError("getSmsCode => " + deviceId + ", " + phoneNumber);
        // No network check; the getSms result goes to onCodeSent and failures go to onError.
        Disposable subscribe = ApiService.getInstance().getSms(deviceId, phoneNumber)
                .subscribe(response -> view.onCodeSent(response),
                        error -> view.onError(error));
        disposables.add(subscribe);
    }

    /**
     * Sends the entered code through the register endpoint. The result goes to onLoginResponse and
     * failures go to onError.
     */
    public void login(String deviceId, String phoneNumber, String activateCode) {
        AppUtils.logError("login method: " + phoneNumber + ", " + activateCode + ", " + deviceId);
        Disposable subscribe = ApiService.getInstance().register(deviceId, phoneNumber, activateCode)
                .subscribe(response -> {
                    view.onLoginResponse(response);
                }, error -> view.onError(error));
        disposables.add(subscribe);
    }

    /**
     * The isDisposed guard makes a second call skip the log. Once the composite is disposed,
     * RxJava disposes anything added to it later straight away.
     */
    @Override public void onCleared() {
        super.onCleared();
        if (disposables != null && !disposables.isDisposed()) {
            AppUtils.logError("onCleared LoginViewModel");
            disposables.dispose();
        }
    }
}
