package app.login;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;

import com.google.gson.Gson;

import d.c.o.a_2;
import d.c.o.b_2;

/**
 * setView must be called first; every callback dereferences view.
 */
public class LoginViewModel extends ViewModel {

    public LoginView view;
    public a_2 disposables = new a_2();

    public void loadProfile() {
        if (AppUtils.isNetworkAvailable()) {
            b_2 subscribe = ApiService.getInstance().getProfile()
                    .a((response) -> {
                        AppUtils.logError("profile: " + new Gson().toJson(response));
                        // Only success reaches the view; a profile error is just logged.
                        view.onProfileLoaded(response);
                    }, (error) -> AppUtils.logError("LoginViewModel getProfile, error: " + error.getMessage()));
            disposables.c(subscribe);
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
        b_2 subscribe = ApiService.getInstance().getSms(cellNumber, nationalCode)
                .a(response -> view.onLoginSuccess(response),
                        error -> view.onError(error));
        disposables.c(subscribe);
    }

    public void login(String cellNumber, String code1, String code2) {
        AppUtils.logError("login method: " + code1 + ", " + code2 + ", " + cellNumber);
        // The arguments go to register in the order cellNumber, code1, code2, unlike the order in
        // this method's signature.
        b_2 subscribe = ApiService.getInstance().register(cellNumber, code1, code2)
                .a(response -> {
                    view.onLoginResponse(response);
                }, error -> view.onError(error));
        disposables.c(subscribe);
    }

    @Override public void onCleared() {
        super.onCleared();
        if (disposables != null && !disposables.b()) {
            AppUtils.logError("onCleared LoginViewModel");
            disposables.a();
        }
    }
}
