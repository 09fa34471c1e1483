import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

/**
 * Starts the app as a user would: the replacement server seeded from a JSON file, the app pointed at it, the
 * manifest's launcher activity started under Robolectric, and every activity it starts handed on. Each screen's
 * activity and visible texts are printed when the app waits for the user; then lines from standard input act as
 * the user: "type VIEW TEXT" (a number picker's value or a list's position for those), "click VIEW", "longclick VIEW",
 * "back", "sms TEXT" (\n a line break), "tap NOTIFICATION", "launch", "quit" (VIEW is an id name or a shown text). The
 * app's clock runs no faster than real time, frames are drawn, the services it starts run, and the device's camera,
 * gallery and browser answer the intents it hands them. When the app's last activity finishes, the device's home
 * screen shows: the services and the app's process run on, and "launch" starts the launcher activity again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class AppStart {

    private static final int FRAME = 25;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private Toast lastToast;
    private Bitmap frame;
    private File picture;
    private boolean pending;
    private int startId;
    private long pendingSince, changedAt;
    private String lastScreen = "", lastShade = "";

    public static void main(String[] args) {
        StringBuilder path = new StringBuilder(System.getProperty("java.class.path"));
        for (URL url : ((URLClassLoader) AppStart.class.getClassLoader()).getURLs()) {
            path.append(File.pathSeparator).append(url.getPath());
        }
        System.setProperty("java.class.path", path.toString());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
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
        // The gallery: the media store holds one plain picture, and answers its DATA column with that picture's path.
        picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "gallery.jpg");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            writePicture(out, Color.rgb(70, 130, 180));
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[] {picture.getPath()});
                return cursor;
            }
            public String getType(Uri uri) { return "image/jpeg"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] arguments) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] arguments) { return 0; }
        });
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launch(launcher.setClassName(app, info.activityInfo.name), -1);
        changed();
        // Standard input is read aside, so the app runs on while the user thinks; a command waits until the screen is printed.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String read; (read = in.readLine()) != null; ) lines.add(read);
            } catch (IOException ended) {
                // standard input closed
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        for (String line; ; step()) {
            line = pending ? null : lines.poll(FRAME, TimeUnit.MILLISECONDS);
            if (pending) {
                Thread.sleep(FRAME);
            }
            if (line == null) {
                continue;
            } else if (line.trim().equals("quit")) {
                break;
            }
            String[] words = line.trim().split(" ", line.startsWith("type ") ? 3 : 2);
            View view = words.length > 1 && !stack.isEmpty() ? find(words[1]) : null;
            if (words[0].equals("launch") && stack.isEmpty()) {
                launch(new Intent(launcher), -1);
            } else if (words[0].equals("back") && !stack.isEmpty()) {
                // A showing dialog takes back first: a cancelable one closes, and the activity does not see the press.
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
            } else if (words[0].equals("sms") && words.length == 2) {
                deliverSms(words[1].replace("\\n", "\n"));
            } else if (words[0].equals("tap") && words.length == 2 && words[1].matches("\\d+")) {
                tap(Integer.parseInt(words[1]));
            } else if (stack.isEmpty() || words[0].equals("launch")) {
                System.out.println(stack.isEmpty() ? "the home screen shows: launch opens the app" : "the app is open");
                continue;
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
            changed();
        }
        services.values().forEach(ServiceController::destroy);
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
    }

    /** Answers an intent for another app as the device's own app would: the camera, the gallery or a browser. */
    private void answer(Intent request, int requestCode) throws Exception {
        Intent intent = Intent.ACTION_CHOOSER.equals(request.getAction()) ? request.getParcelableExtra(Intent.EXTRA_INTENT) : request;
        Intent result = null;
        stack.get(stack.size() - 1).pause().stop();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            try (OutputStream out = top().getContentResolver().openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                writePicture(out, Color.DKGRAY);
            }
        } else if (Intent.ACTION_PICK.equals(intent.getAction())) {
            result = new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
        } else {
            System.out.println("  browser opens " + intent.getDataString());
        }
        stack.get(stack.size() - 1).restart();
        if (requestCode >= 0) {
            shadowOf(top()).receiveResult(request, Activity.RESULT_OK, result);
        }
        stack.get(stack.size() - 1).resume();
    }

    private static void writePicture(OutputStream out, int color) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Delivers an SMS as the phone does: an SMS_RECEIVED broadcast carrying its SMS-DELIVER PDU, the text in UCS2. */
    private static void deliverSms(String body) {
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // no SMSC; SMS-DELIVER from the international number 98 10 000 0000; UCS2; sent 2026-12-16 12:34:00 UTC
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x0c, (byte) 0x91, (byte) 0x89, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08,
                0x62, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00, (byte) text.length});
        pdu.writeBytes(text);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[] {pdu.toByteArray()});
        RuntimeEnvironment.getApplication().sendBroadcast(sms.putExtra("format", "3gpp"), Manifest.permission.BROADCAST_SMS);
    }

    /** Taps a posted notification: sends its content intent, and removes it when it cancels itself. */
    private void tap(int id) throws Exception {
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            if (posted.getId() == id) {
                posted.getNotification().contentIntent.send();
                if ((posted.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    notificationManager().cancel(id);
                }
            }
        }
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Ends the finished top activity, hands its result back and resumes the one below, or leaves the home screen. */
    private void finishTop() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        Intent request = requests.remove(done.get());
        if (request != null) {
            shadowOf(top()).receiveResult(request, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        }
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /**
     * Runs one frame of the app's clock and draws it, starts the services and hands on the activities it asks for, and
     * prints the screen once it has stayed the same for half a second after a command or a change of screen (ten
     * seconds at most).
     */
    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
        View decor = stack.isEmpty() ? null : top().getWindow().getDecorView();
        if (decor != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            }
            decor.draw(new Canvas(frame));
        }
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
            }
            services.get(name).withIntent(service).startCommand(0, ++startId);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next.getComponent() == null) {
                answer(next, forResult == null ? -1 : forResult.requestCode);
            } else {
                if (pending) {
                    show();
                }
                launch(next, forResult == null ? -1 : forResult.requestCode);
            }
            changed();
            return;
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        if (!stack.isEmpty() && top().isFinishing()) {
            if (pending) {
                show();
            }
            finishTop();
            changed();
        }
        String shade = shade();
        String screen = screen(shade);
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            changedAt = SystemClock.uptimeMillis();
        }
        if (!shade.equals(lastShade)) {
            lastShade = shade;
            changed();
        }
        long now = SystemClock.uptimeMillis();
        if (pending && (now - Math.max(changedAt, pendingSince) >= 500 || now - pendingSince >= 10000)) {
            show();
        }
    }

    private void changed() {
        if (!pending) {
            pending = true;
            pendingSince = SystemClock.uptimeMillis();
        }
    }

    private void show() {
        System.out.print(screen(shade()));
        lastToast = ShadowToast.getLatestToast();
        pending = false;
    }

    /** The screen as printed: the activity (or the home screen), its visible texts, a new toast and the given notifications. */
    private String screen(String shade) {
        if (stack.isEmpty()) {
            return "== home screen\n" + shade;
        }
        StringBuilder text = new StringBuilder("== " + top().getClass().getName() + (top().isFinishing() ? " (finished)" : "") + "\n");
        print(root(), false, text);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            text.append("  toast:\n");
            print(toast.getView(), true, text);
        }
        return text.append(shade).toString();
    }

    /** The notifications the app has posted, each with the id that "tap" takes. */
    private static String shade() {
        StringBuilder text = new StringBuilder();
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            text.append("  notification ").append(posted.getId()).append(": ")
                    .append(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).append("\n");
        }
        return text.toString();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The dialog showing over the activity, or null. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.evbevik");
        return id != 0 && root().findViewById(id) != null ? root().findViewById(id) : findText(root(), name);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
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

    private static void print(View view, boolean detached, StringBuilder out) {
        if (detached ? view.getVisibility() != View.VISIBLE : !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view with a generated id
            }
            boolean empty = text.getText().length() == 0;
            if (!empty || view instanceof EditText) {
                out.append("  [").append(id).append("] ").append(empty ? "(" + text.getHint() + ")" : text.getText()).append('\n');
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), detached, out);
        }
    }
}
