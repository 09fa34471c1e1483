package app.main;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;

import com.google.gson.Gson;

import d.c.o.a_2;
import d.c.o.b_2;

/**
 * setView must be called before any load method, since the callbacks call view directly.
 */
public class MainViewModel extends ViewModel {

    public MainView view;
    public a_2 disposables = new a_2();

    public void loadProjectList() {
        if (AppUtils.isNetworkAvailable()) {
            // The loading indicator is shown only when online; offline shows just a message.
            view.showLoading(true);
            b_2 subscribe = ApiService.getInstance().getProjectList()
                    .a(response -> {
                        AppUtils.logError("MainViewModel: " + new Gson().toJson(response));
                        // a status of -1 means the account has been deactivated
                        if (response.getStatus() == -1) {
                            AppUtils.showMessage("حساب کاربری غیر فعال شده است");
                            return;
                        }
                        // Loading is hidden only after the list has been handed to the view.
                        view.showProjectList(response);
                        view.showLoading(false);
                    }, error -> {
                        view.showError("getProjectList: " + error.getMessage());
                        view.showLoading(false);
                    });
            disposables.c(subscribe);
        } else {
            AppUtils.showMessage("اینترنت خود را بررسی کنید");
        }
    }

    public void setView(MainView view) {
        this.view = view;
    }

    public void loadUserType() {
        // No network check here, and a success is delivered only when a view is set.
        b_2 subscribe = ApiService.getInstance()
                .getUserGroup()
                .a(response -> {
                    if (view != null) view.showUserType(response);
                }, error -> {
                    view.showError("getUserType: "+error.getMessage());
                    view.showLoading(false);
                });
        disposables.c(subscribe);
    }

    /**
     * Every subscription made in this class is collected in disposables so this hook can handle
     * them together.
     */
    @Override public void onCleared() {
        if (disposables != null && !disposables.b()) {
            AppUtils.logError("onCleared MainViewModel");
            disposables.a();
        }
        super.onCleared();
    }
}
