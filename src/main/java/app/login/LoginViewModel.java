package app.login;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * setView must be called first; every callback dereferences view.
 */
public class LoginViewModel extends ViewModel {

    public LoginView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public void loadProfile() {
        if (AppUtils.isNetworkAvailable()) {
            Disposable subscribe = ApiService.getInstance().getProfile()
                    .subscribe((response) -> {
                        AppUtils.logError("profile: " + response.getStatus() + " " + response.getMessage());
                        // Only success reaches the view; a profile error is just logged.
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

    public void sendSmsCode(String cellNumber, String nationalCode) {
        AppUtils.logError("getSmsCode => " + cellNumber + ", " + nationalCode);
        // No network check; the getSms result goes to onLoginSuccess and failures go to onError.
        Disposable subscribe = ApiService.getInstance().getSms(cellNumber, nationalCode)
                .subscribe(response -> view.onLoginSuccess(response),
                        error -> view.onError(error));
        disposables.add(subscribe);
    }

    public void login(String cellNumber, String code1, String code2) {
        AppUtils.logError("login method: " + code1 + ", " + code2 + ", " + cellNumber);
        // The arguments go to register in the order cellNumber, code1, code2, unlike the order in
        // this method's signature.
        Disposable subscribe = ApiService.getInstance().register(cellNumber, code1, code2)
                .subscribe(response -> {
                    view.onLoginResponse(response);
                }, error -> view.onError(error));
        disposables.add(subscribe);
    }

    @Override public void onCleared() {
        super.onCleared();
        if (disposables != null && !disposables.isDisposed()) {
            AppUtils.logError("onCleared LoginViewModel");
            disposables.dispose();
        }
    }
}
