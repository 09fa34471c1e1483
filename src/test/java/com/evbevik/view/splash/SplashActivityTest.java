/*
 * Robolectric tests of the splash screen's start-up routing, checked against the test server's
 * seed and ModelRepository. A first launch stores all provinces and cities, then opens login. A
 * 500 on the province request keeps the splash up with the connection-error toast. Stored data
 * with a token and a completed profile goes to MainActivity. Each test waits on the started
 * activity or the toast rather than reading it at once.
 */
package com.evbevik.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;
import com.evbevik.view.home.MainActivity;
import com.evbevik.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchStoresProvincesAndCitiesThenOpensLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitForStart(activity);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        int states = server.state.seed.getAsJsonArray("states").size();
        int cities = server.state.seed.getAsJsonArray("cities").size();
        assertEquals(states, ModelRepository.getInstance().getProvinces().count());
        // The city count is one above the seed's because an extra city under id 9999999 is stored
        // as well, and that city must belong to the seed's base_state.
        assertEquals(cities + 1, ModelRepository.getInstance().getCities().count());
        City placeholder = ModelRepository.getInstance().getCities().get(9999999L);
        assertEquals(server.state.seed.get("base_state").getAsLong(), placeholder.getProvinceId());
    }

    @Test
    public void aFailedProvinceRequestIsToldAndTheSplashStays() {
        failEndpoint("rpsapi_get_states", 500);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> "خطا در ارتباط با سرور".equals(toastText()));
        // With no next activity and no stored province, a failed response leaves neither routing
        // nor partial data behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ModelRepository.getInstance().getProvinces().count());
    }

    @Test
    public void storedProvincesRouteWithoutAskingTheServer() {
        // A single stored province is what makes the splash skip the download here.
        Province province = new Province();
        province.setCode(8);
        ModelRepository.getInstance().getProvinces().put(province);
        PrefsManager.getInstance().setToken("stored-token");
        PrefsManager.getInstance().setCompleteInformationProfile(true);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertTrue(server.requests().isEmpty());
    }
}
