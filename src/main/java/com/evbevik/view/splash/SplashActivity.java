/*
 * Loads province and city data while the splash screen is shown, and then moves to the first real
 * screen. The view model is given this activity as listener. It passes loaded items back through
 * onDataLoaded, which returns each province or city response to the view model to be saved, and it
 * asks to leave through openMain or openMainDelayed. Both navigation methods wait, 200 ms or 3000
 * ms, and then choose a screen from the stored token and the profile-complete flag.
 */
package com.evbevik.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.location.CityResponse;
import app.location.ProvinceResponse;
import app.splash.SplashListener;
import app.splash.SplashViewModel;
import app.util.AppUtils;
import app.util2.PrefsManager;

import com.evbevik.R;
import com.evbevik.view.home.MainActivity;
import com.evbevik.view.login.LoginActivity;
import com.evbevik.view.profile.ProfileActivity;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements SplashListener {

    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        viewModel = ViewModelProviders.of(this)
                .get(SplashViewModel.class);
        viewModel.setListener(this);

        // The token is masked in the log; only the device id and the user type are written out.
        AppUtils.logError("api_token=***"
                + "&device_id=" + PrefsManager.getInstance().getDeviceId());
        AppUtils.logError("user_type=" + PrefsManager.getInstance().getUserType());


        viewModel.loadProvincesAndCities();
    }

    @Override
    public void openMain() {
        navigateQuick();
    }

    @Override
    public void openMainDelayed() {
        navigateDelayed();
    }

    @Override
    public void onDataLoaded(List<Object> result) {
        // Items of any other type are skipped, and responses are saved in the order they appear in
        // the list.
        for (Object item : result) {
            if (item instanceof ProvinceResponse) {
                ProvinceResponse provinces = (ProvinceResponse) item;
                viewModel.saveProvinces(provinces);
            } else if (item instanceof CityResponse) {
                CityResponse cities = (CityResponse) item;
                viewModel.saveCities(cities);
            }

        }
    }

    public final void navigateQuick() {
        // A Handler created with no arguments posts to the current thread's looper, here the main
        // thread, so the navigation runs on the UI thread after 200 ms.
        new Handler().postDelayed(() -> {
            Intent intent;

            // Incomplete profile with no token goes to login, and incomplete profile with a token
            // goes to the profile screen with type 1. A complete profile with a token goes to
            // main, while a complete profile with no token starts nothing and leaves the splash
            // open.
            if (!PrefsManager.getInstance().isCompleteInformationProfile()) {

                if (PrefsManager.getInstance().getToken().equals("")) {

                    intent = new Intent(this, LoginActivity.class);

                }
                else {
                    if (PrefsManager.getInstance().getToken().equals("")) {
                        return;
                    } else {
                        intent = new Intent(this, ProfileActivity.class);
                        intent.putExtra("type", 1);
                    }
                }

            } else if (PrefsManager.getInstance().isCompleteInformationProfile()) {
                if (PrefsManager.getInstance().getToken().equals("")) {
                    return;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                return;
            }

            // finish removes the splash so that Back does not return to it.
            startActivity(intent);
            finish();


        }, 200);

    }

    /**
     * Uses the same choice of screen as navigateQuick and differs only in its 3000 ms delay.
     */
    public final void navigateDelayed() {
        new Handler().postDelayed(() -> {
            Intent intent;

            if (!PrefsManager.getInstance().isCompleteInformationProfile()) {

                if (PrefsManager.getInstance().getToken().equals("")) {

                    intent = new Intent(this, LoginActivity.class);

                }
                else {
                    if (PrefsManager.getInstance().getToken().equals("")) {
                        return;
                    } else {
                        intent = new Intent(this, ProfileActivity.class);
                        intent.putExtra("type", 1);
                    }
                }

            } else if (PrefsManager.getInstance().isCompleteInformationProfile()) {
                if (PrefsManager.getInstance().getToken().equals("")) {
                    return;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                return;
            }

            startActivity(intent);
            finish();

        }, 3000);

    }
}
