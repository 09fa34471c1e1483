/*
 * Loads and saves the user's profile through ApiService and reports loading state, results and
 * errors to the attached ProfileView. It also looks up cities and provinces by code in the local
 * stores of ModelRepository. setView must be called before loadProfile or updateProfile, and
 * network subscriptions are kept in disposables so that onCleared can cancel them.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

import app.location.CityTable;
import app.location.ProvinceTable;
import app.network.ApiService;
import app.util.AppUtils;
import app.util2.ModelRepository;

import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ProfileViewModel extends ViewModel {

    public ProfileView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds a query on the city store, filtered on CityTable.codeProperty equal to code, and
     * returns the first match. getProvince does the same for provinces.
     */
    public City getCity(long code) {
        return ModelRepository.getInstance().getCities().query()
                .equal(CityTable.codeProperty, code)
                .build().findFirst();
    }

    /**
     * Loading is switched on before the connectivity check, so the offline branch has to switch it
     * off again. A reply counts as a success only when its message is exactly "success" and its
     * status is 1. For example, status 1 with message "ok" hides loading and shows nothing. On
     * success, the first profile in the list is shown together with profileType.
     */
    public void loadProfile(int profileType) {
        view.showLoading(true);
        if (AppUtils.isNetworkAvailable()) {
            Disposable subscribe = ApiService.getInstance().getProfile()
                    .subscribe((response) -> {
                        view.showLoading(false);
                        AppUtils.logError("json profile: " + response.getStatus() + " " + response.getMessage());
                        if (response.getMessage().equals("success") && response.getStatus() == 1) {
                            view.showProfile(response.getProfiles().get(0), profileType);
                        }
                    }, (error) -> {
                        view.showLoading(false);
                        AppUtils.logError("ProfileViewModel error: " + error.getMessage());
                        view.showError(error.getMessage());
                    });
            disposables.add(subscribe);
        } else {
            view.showLoading(false);
            AppUtils.showMessage("اینترنت خود را بررسی کنید");
        }
    }

    public void setView(ProfileView view) {
        this.view = view;
    }

    /**
     * Unlike loadProfile, this method has no connectivity check, so the request goes out at once.
     * On success, loading is hidden before onProfileUpdated is called, and both steps are skipped
     * if the view is null. On failure, the error message goes to showError.
     */
    public void updateProfile(String title, String gender, String fname, String lname,
                              String country, String province, String city,
                              String birthday, String nationalCode, File avatarFile, File melliCodePhoto) {
        view.showLoading(true);
        Disposable subscribe = ApiService.getInstance().saveProfile(title, gender, fname, lname, country,
                province, city, birthday, nationalCode, avatarFile, melliCodePhoto)
                .subscribe(response ->{
                    if (view != null) {
                        view.showLoading(false);
                        view.onProfileUpdated(response);
                    }
                }, (error) -> {
                    view.showLoading(false);
                    view.showError(error.getMessage());
                });
        disposables.add(subscribe);
    }


    public Province getProvince(long code) {
        return ModelRepository.getInstance().getProvinces().query()
                .equal(ProvinceTable.codeProperty, code).build().findFirst();
    }

    /**
     * Calls the superclass first and then disposes the pending requests once; later calls find the
     * composite already disposed and do nothing.
     */
    @Override public void onCleared() {
        super.onCleared();
        if (disposables != null && !disposables.isDisposed()) {
            AppUtils.logError("onCleared ProfileViewModel");
            disposables.dispose();
        }
    }
}
