/*
 * Fetches the project list and the user group through ApiService and sends results, loading state
 * and errors to the attached MainView. The view must be set with setView before loading, because
 * the callbacks use it directly. Subscriptions are collected in disposables, and onCleared
 * disposes them before it calls the superclass.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.util.AppUtils;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainViewModel extends ViewModel {

    public MainView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loading is turned on only after the connectivity check, so an offline call shows a message
     * and never shows the spinner. Every path that turns loading on also turns it off: the -1
     * status branch, the normal branch after the list is shown, and the error branch.
     */
    public void loadProjectList() {
        if (AppUtils.isNetworkAvailable()) {
            view.showLoading(true);
            Disposable subscribe = ApiService.getInstance().getProjectList()
                    .subscribe(response -> {
                        AppUtils.logError("MainViewModel: " + new Gson().toJson(response));
                        // a status of -1 means the account has been deactivated
                        if (response.getStatus() == -1) {
                            AppUtils.showMessage("حساب کاربری غیر فعال شده است");
                            view.showLoading(false);
                            return;
                        }
                        view.showProjectList(response);
                        view.showLoading(false);
                    }, error -> {
                        view.showError("getProjectList: " + error.getMessage());
                        view.showLoading(false);
                    });
            disposables.add(subscribe);
        } else {
            AppUtils.showMessage("اینترنت خود را بررسی کنید");
        }
    }

    public void setView(MainView view) {
        this.view = view;
    }

    /**
     * There is no connectivity check and no loading is shown here. The success path skips a null
     * view, while a failure reports a prefixed error and hides loading.
     */
    public void loadUserType() {
        Disposable subscribe = ApiService.getInstance()
                .getUserGroup()
                .subscribe(response -> {
                    if (view != null) view.showUserType(response);
                }, error -> {
                    view.showError("getUserType: "+error.getMessage());
                    view.showLoading(false);
                });
        disposables.add(subscribe);
    }

    @Override public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            AppUtils.logError("onCleared MainViewModel");
            disposables.dispose();
        }
        super.onCleared();
    }
}
