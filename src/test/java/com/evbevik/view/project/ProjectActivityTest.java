/*
 * Robolectric tests drive ProjectActivity against the fake server from AppTestBase, always signing
 * in as the promoter first and then launching through open with the extras MainActivity passes.
 * The tests cover several paths: a first load from the server followed by a reopen served without
 * new requests, a failing worker-list endpoint, accepting and declining an assignment, the start
 * and end of a day with a selfie and a GPS fix, and location-permission handling. takeSelfie plays
 * the camera screen the activity starts and feeds its result back. assignment reads the server's
 * state under the same lock the other tests use.
 */
package com.evbevik.view.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.dialog.ConfirmDialog;
import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.models.location.City;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.State;

public class ProjectActivityTest extends AppTestBase {

    /**
     * Phone number used both to sign in and to find the promoter's user id in the server state.
     */
    private static final String PROMOTER = "989120000002";

    /**
     * The tall screen lets the recycler lay out every section at once, so shownText can see all of
     * them without scrolling.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void opensProjectWithAllSectionsFromServerThenFromStore() throws Exception {
        signIn(PROMOTER);
        // Requests made during sign-in are counted here, so the later assertion only checks what
        // the activity itself asked for.
        int signInRequests = server.requests().size();
        // No city endpoint is among the expected requests, so the city name shown in the project
        // can only come from this stored entry.
        City tehran = new City();
        tehran.setCode(801);
        tehran.setName("تهران");
        ModelRepository.getInstance().getCities().put(tehran);

        ProjectActivity activity = open(1, "2024-01-01 08:00:01");
        waitFor(() -> shownText(activity.binding.projectRecycler).contains("آب گازدار"));
        // The first child of the recycler is an ImageView, and its drawable loads after the text,
        // so the test waits for both before asserting.
        waitFor(() -> ((ImageView) activity.binding.projectRecycler.getChildAt(0)).getDrawable() != null);

        List<String> requests = server.requests();
        // Exactly these two calls, in this order, must follow the sign-in.
        assertEquals(List.of("rpsapi_get_project", "rpsapi_get_worker_list"), requests.subList(signInRequests, requests.size()));
        String shown = shownText(activity.binding.projectRecycler);
        for (String part : new String[] {"نمونه گیری بهار", "نمونه گیری ثابت آب معدنی", "توزیع نمونه آب معدنی در فروشگاه های تهران",
                "1402/10/11", "08:00:00", "20:00:00", "تهران", "فروشگاه ونک", "سارا کریمی", "آب معدنی"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // One store name from the server data must not appear in this project's list.
        assertFalse(shown.contains("فروشگاه تجریش"));
        // Project 1 is already accepted, so the report buttons show, the accept row stays hidden
        // and loading has ended.
        assertEquals(View.VISIBLE, activity.binding.bottomParent.getVisibility());
        assertEquals(View.GONE, activity.binding.acceptParent.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        activity.finish();

        // Reopening with the same update time must rebuild the identical list with no further
        // server requests.
        ProjectActivity again = open(1, "2024-01-01 08:00:01");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, shownText(again.binding.projectRecycler));
        assertEquals(requests, server.requests());
    }

    @Test
    public void aFailedPromoterListStillShowsTheProject() throws Exception {
        signIn(PROMOTER);
        // A 500 from the worker list must neither block the accept row of the pending project 2
        // nor leave the progress bar spinning.
        failEndpoint("rpsapi_get_worker_list", 500);
        ProjectActivity refused = open(2, "2024-02-01 08:00:01");
        waitFor(() -> refused.binding.acceptParent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.binding.progressBar.getVisibility());

        // The same endpoint is then set to fail with status 0, and the accepted project 1 must
        // still load and show its report buttons.
        failEndpoint("rpsapi_get_worker_list", 0);
        ProjectActivity broken = open(1, "2024-01-01 08:00:01");
        waitFor(() -> shownText(broken.binding.projectRecycler).contains("نمونه گیری بهار"));
        assertEquals(View.VISIBLE, broken.binding.bottomParent.getVisibility());
    }

    @Test
    public void acceptTurnsAssignmentToOneAndShowsReportButtons() throws Exception {
        signIn(PROMOTER);
        // Project 2 starts as a pending assignment, so only the accept row is visible.
        ProjectActivity activity = open(2, "2024-02-01 08:00:01");
        waitFor(() -> activity.binding.acceptParent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.bottomParent.getVisibility());

        activity.binding.acceptProjectButton.performClick();

        waitFor(() -> activity.binding.bottomParent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.acceptParent.getVisibility());
        // Accepting writes status 1 to the promoter's assignment on the server.
        assertEquals(1, assignment(2).status);
        assertEquals("پروژه قبول شده است", toastText());
    }

    @Test
    public void declineTurnsAssignmentToTwoAndClosesTheScreen() throws Exception {
        signIn(PROMOTER);
        ProjectActivity activity = open(2, "2024-02-01 08:00:01");
        waitFor(() -> activity.binding.acceptParent.getVisibility() == View.VISIBLE);

        activity.binding.doNotAcceptButton.performClick();

        waitFor(activity::isFinishing);
        // Declining writes status 2, finishes the screen and removes project 2 from the local
        // repository.
        assertEquals(2, assignment(2).status);
        assertEquals("پروژه با موفقیت رد شد", toastText());
        assertNull(ModelRepository.getInstance().getProjects().get(2));
    }

    @Test
    public void startAndEndSendSelfieWithGpsAndCloseTheDay() throws Exception {
        signIn(PROMOTER);
        // The fake fix is what fills activity.latLng, and it is sent back as "lat,lng" in both
        // reports.
        setGpsFix(35.7, 51.4);
        ProjectActivity activity = open(1, "2024-01-01 08:00:01");
        waitFor(() -> activity.latLng != null && activity.binding.bottomParent.getVisibility() == View.VISIBLE);
        assertEquals("شروع", activity.binding.startExitButton.getText().toString());
        // Report sending stays disabled until the day has been started.
        assertFalse(activity.binding.sendReportButton.isEnabled());

        activity.binding.startExitButton.performClick();
        // Type 0 marks the start selfie; it produces an "entry" report with one attachment.
        takeSelfie(activity, 0);

        waitFor(() -> activity.binding.startExitButton.getText().toString().equals("پایان"));
        assertTrue(activity.binding.sendReportButton.isEnabled());
        State.Report entry = server.state.reports.get(0);
        assertEquals("entry", entry.type);
        assertEquals("35.7,51.4", entry.gpsData);
        assertEquals(1, entry.attachments.size());

        activity.binding.startExitButton.performClick();
        // Ending the day asks for confirmation first, and only its positive button leads on to the
        // second selfie (type 1).
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("مایلم", confirm.positiveView.getText().toString());
        confirm.positiveParent.performClick();
        takeSelfie(activity, 1);

        waitFor(activity::isFinishing);
        State.Report exit = server.state.reports.get(1);
        assertEquals("exit", exit.type);
        assertEquals("35.7,51.4", exit.gpsData);
        assertEquals(1, exit.attachments.size());
        // Every uploaded photo must begin with the JPEG start-of-image bytes.
        for (byte[] photo : server.state.files.values()) {
            assertEquals((byte) 0xFF, photo[0]);
            assertEquals((byte) 0xD8, photo[1]);
        }
        // Once the day is closed, reopening the project shows the close button in place of start
        // and end.
        ProjectActivity later = open(1, "2024-01-01 08:00:01");
        assertEquals(View.VISIBLE, later.binding.closeButton.getVisibility());
        assertEquals(View.GONE, later.binding.startExitButton.getVisibility());
    }

    @Test
    public void startDoesNothingWithoutFixAndAsksForPermissionWithoutIt() throws Exception {
        signIn(PROMOTER);
        ProjectActivity activity = open(1, "2024-01-01 08:00:01");
        waitFor(() -> activity.binding.bottomParent.getVisibility() == View.VISIBLE);

        // With no GPS fix yet, the click must start no camera screen.
        activity.binding.startExitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the permission is denied, the same click starts the system permission request and
        // shows a toast instead.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.binding.startExitButton.performClick();

        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("اجازه دسترسی به موقعیت مکانی باید داده شود", toastText());
        // a cancelled prompt or a denial is not asked again at once
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // An empty result stands for a cancelled prompt, and the next line is an explicit denial;
        // neither may record a new request.
        activity.onRequestPermissionsResult(262, new String[0], new int[0]);
        activity.onRequestPermissionsResult(262, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** Opens the project as MainActivity does, with its id and update time. */
    private static ProjectActivity open(long projectId, String updatedAt) {
        // The user type is set on every launch, because other tests switch it to the supervisor
        // value.
        PrefsManager.getInstance().setUserType("prom");
        Intent intent = new Intent(app(), ProjectActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("project_updated_at", updatedAt);
        return Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
    }

    /** Runs the camera screen ProjectActivity started, takes the picture and hands its result back. */
    private static void takeSelfie(ProjectActivity activity, int type) {
        // waitForStart returns the intent of the camera screen the activity started; its "type"
        // extra tells the start selfie (0) from the end selfie (1).
        Intent request = waitForStart(activity);
        assertEquals(type, request.getIntExtra("type", -1));
        ActivityController<CameraXUserPhotoReportActivity> screen = Robolectric.buildActivity(CameraXUserPhotoReportActivity.class, request).setup();
        Activity camera = screen.get();
        // Idling the main looper lets the camera screen finish its setup before the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_take_picture).performClick();
        waitFor(camera::isFinishing);
        // The camera's result code and intent are delivered to ProjectActivity as if the system
        // returned them.
        shadowOf(activity).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The camera screen is destroyed here, and the helper checks that the sensor it used was
        // released.
        destroyAndCheckSensorReleased(screen);
    }

    private State.Assignment assignment(long projectId) {
        // Reads the server state while holding its lock, so the read does not overlap the server's
        // own updates.
        synchronized (server.state) {
            return server.state.assignment(projectId, server.state.user(PROMOTER).id);
        }
    }


}
