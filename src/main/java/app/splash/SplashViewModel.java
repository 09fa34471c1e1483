/*
 * Decides at splash time whether location data must be fetched. If provinces are already stored,
 * it calls openMain at once. Otherwise it downloads provinces and cities together and hands them
 * to the SplashListener. saveProvinces and saveCities write the downloaded data to
 * ModelRepository's boxes. saveProvinces also records the base province that saveCities reads, so
 * calling saveProvinces first gives the extra city the downloaded base province.
 */
package app.splash;

import androidx.lifecycle.ViewModel;

import app.location.CityResponse;
import app.location.ProvinceResponse;
import app.network.ApiService;
import app.util.AppUtils;
import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SplashViewModel extends ViewModel {

    public SplashListener listener;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * بارگیری استان ها و شهرها
     */
    public void loadProvincesAndCities() {
        // Only provinces are counted, so stored provinces with no stored cities still skip the
        // download.
        if (ModelRepository.getInstance().getProvinces().count() > 0) {
            AppUtils.logError("load Provinces Cities from DB");
            listener.openMain();
        } else {
            // Without a network only a message is shown, and the listener is not called.
            if (AppUtils.isNetworkAvailable()) {
                AppUtils.logError("load Provinces Cities from SERVER");
                // استان ها و شهرها وجود ندارد از سرور بارگیری شوند
                Observable.zip(
                        ApiService.getInstance().getStates(),
                        ApiService.getInstance().getCities("0"),
                        (ProvinceResponse provinceResp, CityResponse cityResp) -> {
                            // merge data
                            List<Object> dataList = new ArrayList<>();
                            // The list holds the province response and then the city response, in
                            // that order, only when both statuses are 1. Otherwise an empty list
                            // still reaches onDataLoaded.
                            if (provinceResp.getStatus() == 1 && cityResp.getStatus() == 1) {
                                dataList.add(provinceResp);
                                dataList.add(cityResp);
                            }
                            return dataList;
                        })
                        .subscribe(new Observer<List<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeping the subscription in disposables lets onCleared stop the
                                // download if the ViewModel is cleared first.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(List<Object> dataList) {
                                AppUtils.logError("onNext");
                                listener.onDataLoaded(dataList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error a message is shown, but neither onDataLoaded nor
                                // openMain is called.
                                AppUtils.logError("SplashViewModel error : " + e.toString());
                                AppUtils.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
                            }


                            @Override
                            public void onComplete() {
                                AppUtils.logError("onComplete");
                            }
                        });

            } else {
                AppUtils.showMessage("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
            }
        }
    }

    /**
     * Rebuilds the city list. The listener is told to move on (after a delay) first, then a
     * placeholder city is added ahead of the server cities.
     */
    public void saveCities(CityResponse cityResp) {
        listener.openMainDelayed();
        City city = new City();
        city.setProvinceId(PrefsManager.getInstance().getBaseProvince());
        city.setCode(9999999L);
        city.setName("\u0627\u0628\u062a\u062f\u0627 \u06cc\u06a9 \u0634\u0647\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
        ModelRepository.getInstance().getCities().put(city);
        // Each server city is put separately, so a failure partway through leaves the earlier
        // cities stored.
        for (City c : cityResp.getData()) {
            ModelRepository.getInstance().getCities().put(c);
        }
    }

    public void saveProvinces(ProvinceResponse provinceResp) {
        for (Province p : provinceResp.getData()) {
            ModelRepository.getInstance().getProvinces().put(p);
        }
        // The response's base state becomes the stored base province, which later saveCities calls
        // use for the extra city.
        PrefsManager.getInstance().setBaseProvince(provinceResp.getBaseState());
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing keeps a download still in progress from reaching the listener after the
        // ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
