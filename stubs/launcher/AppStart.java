import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

/**
 * Starts the app as a user would: the replacement server seeded from a JSON file, the app pointed at it, the
 * manifest's launcher activity started under Robolectric, and every activity it starts handed on. Each screen's
 * activity and visible texts are printed when the app waits for the user; then lines from standard input act as
 * the user: "type VIEW TEXT", "click VIEW", "back", "quit" (VIEW is an id name or a shown text).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final List<Activity> stack = new ArrayList<>();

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
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launch(launcher.setClassName(app, info.activityInfo.name));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split(" ", 3);
            View view = words.length > 1 ? find(words[1]) : null;
            if (stack.isEmpty()) {
                break;
            } else if (words[0].equals("back")) {
                top().onBackPressed();
            } else if (view == null) {
                System.out.println("no such view: " + line);
                continue;
            } else if (words[0].equals("type") && words.length == 3) {
                ((TextView) view).setText(words[2]);
            } else if (words[0].equals("click")) {
                view.performClick();
            }
            settle();
        }
        server.stop();
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup().get());
        settle();
    }

    /** Runs the app until it has started no activity for ten seconds of its clock, then prints the screen. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 200; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                show();
                launch(next);
                return;
            }
        }
        show();
    }

    private void show() {
        stack.removeIf(activity -> activity.isFinishing() && activity != top());
        System.out.println("== " + top().getClass().getName() + (top().isFinishing() ? " (finished)" : ""));
        print(root());
        stack.removeIf(Activity::isFinishing);
    }

    private Activity top() {
        return stack.get(stack.size() - 1);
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

    private static void print(View view) {
        if (!view.isShown()) {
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
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
