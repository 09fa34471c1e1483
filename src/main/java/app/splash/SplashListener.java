/*
 * Callbacks SplashViewModel calls with downloaded location data or to continue.
 */
package app.splash;

import java.util.List;

public interface SplashListener {

    void onDataLoaded(List<Object> dataList);

    void openMain();

    void openMainDelayed();

}
