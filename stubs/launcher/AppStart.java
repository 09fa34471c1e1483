import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

/**
 * Starts the app as a user would: the replacement server seeded from a JSON file, the app pointed at it, the
 * manifest's launcher activity started under Robolectric, and every activity it starts handed on. Each screen's
 * activity and visible texts are printed when the app waits for the user; then lines from standard input act as
 * the user: "type VIEW TEXT" (a number picker's value or a list's position for those), "click VIEW", "longclick VIEW",
 * "back", "quit" (VIEW is an id name or a shown text).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    private Toast lastToast;

    public static void main(String[] args) {
        StringBuilder path = new StringBuilder(System.getProperty("java.class.path"));
        for (URL url : ((URLClassLoader) AppStart.class.getClassLoader()).getURLs()) {
            path.append(File.pathSeparator).append(url.getPath());
        }
        System.setProperty("java.class.path", path.toString());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(System.getProperty("seed", "stubs/server/seed.json"));
        System.setProperty("api.base.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric decodes no audio: give the app's sounds a length so MediaPlayer.create returns a player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The device's GPS fix, which the Play services stand-in reads from LocationManager (-Dlocation=LAT,LON).
        String[] fix = System.getProperty("location", "35.7,51.4").split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(fix[0]));
        location.setLongitude(Double.parseDouble(fix[1]));
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launch(launcher.setClassName(app, info.activityInfo.name), -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit") && !stack.isEmpty(); ) {
            String[] words = line.trim().split(" ", line.startsWith("type ") ? 3 : 2);
            View view = words.length > 1 ? find(words[1]) : null;
            if (words[0].equals("back")) {
                top().onBackPressed();
            } else if (view == null) {
                System.out.println("no such view: " + line);
                continue;
            } else if (words[0].equals("type") && words.length == 3) {
                if (view instanceof NumberPicker) {
                    ((NumberPicker) view).setValue(Integer.parseInt(words[2]));
                } else if (view instanceof AdapterView) {
                    ((AdapterView<?>) view).setSelection(Integer.parseInt(words[2]));
                } else {
                    ((TextView) view).setText(words[2]);
                }
            } else if (words[0].equals("click")) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            } else if (words[0].equals("longclick")) {
                while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performLongClick();
            }
            settle();
        }
        server.stop();
    }

    /** Starts the activity over the current one, as Android would; requestCode is -1 for a plain start. */
    private void launch(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        stack.add(started);
        if (requestCode >= 0) {
            requests.put(started.get(), intent);
        }
        settle();
    }

    /** Ends the finished top activity, hands its result back and resumes the one below. */
    private void finishTop() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        Intent request = requests.remove(done.get());
        if (request != null) {
            shadowOf(top()).receiveResult(request, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        }
        done.pause().stop().destroy();
        stack.get(stack.size() - 1).restart().resume();
    }

    /** Runs the app until it has started no activity for ten seconds of its clock, then prints the screen. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 200; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
                show();
                launch(next, forResult == null ? -1 : forResult.requestCode);
                return;
            }
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).destroy();
                }
            }
            if (top().isFinishing() && stack.size() > 1) {
                show();
                finishTop();
                quiet = 0;
            }
        }
        show();
    }

    private void show() {
        System.out.println("== " + top().getClass().getName() + (top().isFinishing() ? " (finished)" : ""));
        print(root(), false);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("  toast:");
            print(toast.getView(), true);
        }
        lastToast = toast;
        if (top().isFinishing() && stack.size() == 1) {
            stack.clear();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.evbevik");
        return id != 0 && root().findViewById(id) != null ? root().findViewById(id) : findText(root(), name);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, boolean detached) {
        if (detached ? view.getVisibility() != View.VISIBLE : !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = "";
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view without an id, or with a generated one
            }
            boolean empty = text.getText().length() == 0;
            if (!empty || view instanceof EditText) {
                System.out.println("  [" + id + "] " + (empty ? "(" + text.getHint() + ")" : text.getText()));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), detached);
        }
    }
}
