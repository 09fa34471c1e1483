/*
 * Gives Robolectric tests a shared setup and helpers: each test gets its own server, granted
 * permissions and MediaPlayer shadows able to create players, and a class is skipped where the
 * ObjectBox native library cannot load. The helpers poll the main looper while Rx io threads make
 * real HTTP calls, read visible text and toasts, set a GPS location, make chosen endpoints fail
 * inside the app's OkHttp client, and sign in by calling the server directly rather than through
 * the app.
 */
package com.evbevik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.util2.PrefsManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/** Starts the replacement server for each test, points the app at it and resets the app's singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so the native load is tried once per JVM and every later test class reuses the
     * remembered result.
     */
    private static Throwable storeFailure;
    private static boolean storeChecked;
    protected ReplacementServer server;

    /** ObjectBox ships its native library for x86_64 only: where it cannot load, the store tests are skipped. */
    @BeforeClass
    public static void checkObjectBox() {
        if (!storeChecked) {
            storeChecked = true;
            try {
                io.objectbox.internal.NativeLibraryLoader.ensureLoaded();
            } catch (Throwable t) {
                storeFailure = t;
            }
        }
        // An assumption failure in @BeforeClass makes JUnit skip every test of the class instead
        // of failing it.
        Assume.assumeTrue("ObjectBox native library does not load on this machine: " + storeFailure, storeFailure == null);
    }

    @Before
    public void startServer() throws Exception {
        // The server starts first because its baseUrl feeds the system property set next.
        server = ReplacementServer.start("../stubs/server/seed.json");
        System.setProperty("api.base.url", server.baseUrl());
        // Clearing these static fields keeps instances and preferences from an earlier test out of
        // this one, including the RetrofitClient that failEndpoint changed.
        RetrofitClient.instance = null;
        ApiService.instance = null;
        PrefsManager.preferences = null;
        PrefsManager.instance = null;
        // Robolectric decodes no audio: give the app's sounds a length so MediaPlayer.create returns a player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Granted on the application shadow, so permission checks made through the app context
        // pass without any prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (advancing its clock) until the condition holds; Rx io threads do real HTTP meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        // The 15000 ms deadline is wall-clock time; each pass advances the main looper's clock by
        // 50 ms and sleeps 5 ms, so a full timeout runs at most about 3000 passes, moving the
        // looper clock up to about 150 s.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible views under a view, in order, each followed by a space. */
    protected static String shownText(View view) {
        // INVISIBLE and GONE views yield nothing, and so does their whole subtree. Example: a
        // visible layout holding visible texts "Name" and "City" gives "Name City ".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null when none was shown. */
    protected static String toastText() {
        // trim removes the trailing space that shownText leaves after the last text.
        return ShadowToast.getLatestToast() == null ? null : shownText(ShadowToast.getLatestToast().getView()).trim();
    }

    /** Turns the GPS provider on with a last known fix, which the Play services stand-in reads. */
    protected static void setGpsFix(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Makes the app's calls to this endpoint fail: with this HTTP status, or (0) as a broken connection. */
    protected static void failEndpoint(String endpoint, int status) {
        RetrofitClient client = RetrofitClient.getInstance();
        // Rebuilds the app's Retrofit on a new OkHttp client with an extra interceptor; only this
        // RetrofitClient instance is changed.
        client.retrofit = client.retrofit.newBuilder().client(client.createHttpClient().newBuilder().addInterceptor(chain -> {
            // Matching is by the end of the encoded path, so the query string is ignored and any
            // other endpoint reaches the server as usual.
            if (!chain.request().url().encodedPath().endsWith("/" + endpoint)) return chain.proceed(chain.request());
            if (status == 0) throw new IOException("connection broken");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status)
                    .message("server error").body(ResponseBody.create(null, "")).build();
        }).build()).build();
    }

    /** Destroys the screen as Android does once it has finished, and checks that it no longer hears the accelerometer. */
    protected static void destroyAndCheckSensorReleased(ActivityController<? extends SensorEventListener> screen) {
        // Runs pause, stop and destroy in lifecycle order; the generic bound makes the activity a
        // SensorEventListener, so it can be passed to hasListener.
        screen.pause().stop().destroy();
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        assertFalse(shadowOf(sensors).hasListener(screen.get()));
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent waitForStart(Activity activity) {
        // A one-element array, since the lambda cannot assign a local; each poll takes an intent
        // off the shadow's queue, so the one found is kept here.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Registers the line number on the server and stores its token as LoginActivity leaves it. */
    protected void signIn(String lineNumber) throws Exception {
        String query = "?device_id=test-device&line_number=" + lineNumber;
        // The code sent to rpsapi_register is read from server.smsCode for the same line after the
        // get_sms request; both calls use the device id stored below.
        call("rpsapi_get_sms" + query);
        JsonObject reply = call("rpsapi_register" + query + "&activate_code=" + server.smsCode(lineNumber));
        PrefsManager.getInstance().setDeviceId("test-device");
        PrefsManager.getInstance().setToken(reply.getAsJsonObject("data").get("api_token").getAsString());
    }

    protected JsonObject call(String endpoint) throws Exception {
        // Plain HTTP GET through URL.openStream, outside the app's Retrofit client, so
        // failEndpoint interceptors never apply; a reply that is not a JSON object makes
        // getAsJsonObject throw.
        try (InputStream in = new URL(server.baseUrl() + endpoint).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
