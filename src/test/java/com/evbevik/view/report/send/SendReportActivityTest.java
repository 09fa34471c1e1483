/*
 * Robolectric tests for SendReportActivity, which collects product counts, a description, photos
 * and the location, and posts them as a report. open signs in as the promoter and sets a GPS fix.
 * It then opens ProjectActivity so the project's products and type get stored, and only after that
 * starts the report screen with that type, keeping its controller in screen so the sensor release
 * can be checked after it finishes. takePhoto runs the real camera screen and hands its result
 * back. The checks show their order: a missing product count is reported before the photo, and the
 * description is checked before the photo too.
 */
package com.evbevik.view.report.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.view.profile.CameraXProfileCartMelliActivity;
import com.evbevik.view.project.ProjectActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.State;

public class SendReportActivityTest extends AppTestBase {

    /**
     * Set by open; the first test destroys it once the activity has finished.
     */
    private ActivityController<SendReportActivity> screen;

    @Test
    public void productsDescriptionPhotoAndLocationReachTheServerAndTheScreenCloses() throws Exception {
        SendReportActivity activity = open(1);
        // Sending waits for both the location text and the two product rows of project 1.
        waitFor(() -> activity.locationText != null && activity.binding.productsList.getChildCount() == 2);
        count(activity, 0, "3");
        count(activity, 1, "5");
        activity.binding.descriptionField.setText("قفسه ها پر شد");
        takePhoto(activity);
        activity.binding.sendLayout.performClick();

        waitFor(activity::isFinishing);
        assertEquals("گزارش با موفقیت ارسال شد", toastText());
        destroyAndCheckSensorReleased(screen);
        synchronized (server.state) {
            State.Report report = server.state.reports.get(0);
            assertEquals("قفسه ها پر شد", report.description);
            assertEquals("35.7,51.4", report.gpsData);
            Map<Long, Integer> counts = new HashMap<>();
            for (State.ReportProduct product : report.products) {
                counts.put(product.productId, product.count);
            }
            // Only counted rows reach the server: product 11 with 3 and product 12 with 5.
            assertEquals(Map.of(11L, 3, 12L, 5), counts);
            assertEquals(1, report.attachments.size());
        }
    }

    @Test
    public void aReportWithNoCountedProductIsNotSent() throws Exception {
        SendReportActivity activity = open(1);
        waitFor(() -> activity.binding.productsList.getChildCount() == 2);
        // With row 0 set to 0 and row 1 left untouched, no product is counted; this toast appears
        // even though no photo was taken.
        count(activity, 0, "0");
        activity.binding.descriptionField.setText("قفسه ها پر شد");
        activity.binding.sendLayout.performClick();

        assertEquals("حداقل باید یک محصول انتخاب شده باشد", toastText());
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void anEmptyOrShortDescriptionIsRefused() throws Exception {
        SendReportActivity activity = open(1);
        waitFor(() -> activity.binding.productsList.getChildCount() == 2);
        count(activity, 0, "2");
        activity.binding.sendLayout.performClick();
        // Checked before the photo, so no photo is needed to reach either description message.
        assertEquals("توضیحات نباید خالی باشد", toastText());

        // Nine characters, one short of the ten-character minimum the message states.
        activity.binding.descriptionField.setText("نه نویسه!");
        activity.binding.sendLayout.performClick();
        assertEquals("توضیحات حداقل باید 10 رقمی باشد", toastText());
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void aShelfReportNeedsAPhotoAndShowsNoProducts() throws Exception {
        // Project 2's type hides the product list, so only a photo and a description are required.
        SendReportActivity activity = open(2);
        assertEquals(View.GONE, activity.binding.productsList.getVisibility());
        activity.binding.descriptionField.setText("قفسه ها پر شد");
        // a photo taken and removed with a quick double tap
        takePhoto(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View remove = activity.binding.photosList.getChildAt(0).findViewById(R.id.photo_remove);
        remove.performClick();
        // The second tap of the quick double tap must not fail, and it must leave no photo behind.
        remove.performClick();
        assertTrue(activity.photoAdapter.getPhotos().isEmpty());
        activity.binding.sendLayout.performClick();

        assertEquals("حداقل باید یک تصویر از گزارش انتخاب شده باشد", toastText());
        // A refused send leaves the screen open and posts nothing.
        assertFalse(activity.isFinishing());
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void aMissingLocationPermissionAloneIsAskedForOnce() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SendReportActivity activity = open(1);

        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 2 and carries three permissions, with location first.
        assertEquals(2, asked.requestCode);
        // Only location is denied while the other two are granted, and the screen must not ask
        // again.
        activity.onRequestPermissionsResult(2, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** Takes a photo with the camera screen the add-photo button opens, and hands it back. */
    private static void takePhoto(SendReportActivity activity) {
        activity.binding.addPhotoButton.performClick();
        Intent cameraIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<CameraXProfileCartMelliActivity> screen = Robolectric.buildActivity(CameraXProfileCartMelliActivity.class, cameraIntent).setup();
        CameraXProfileCartMelliActivity camera = screen.get();
        // The camera screen attaches its click listener only after setup finishes, so pressing the
        // button earlier would do nothing.
        waitFor(() -> camera.findViewById(R.id.btn_take_picture).hasOnClickListeners());
        camera.findViewById(R.id.btn_take_picture).performClick();
        waitFor(camera::isFinishing);
        // The camera's result goes back to the report screen as a normal activity result, adding
        // the photo to photoAdapter.
        shadowOf(activity).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        destroyAndCheckSensorReleased(screen);
    }

    /** Opens the project as the promoter does (storing its products), then the report screen as ProjectActivity starts it. */
    private SendReportActivity open(long projectId) throws Exception {
        signIn("989120000002");
        setGpsFix(35.7, 51.4);
        // The server's own update time is passed on, the same value ProjectActivity gets from the
        // project list.
        String updatedAt = server.state.project(projectId).get("updated_at").getAsString();
        Intent intent = new Intent(app(), ProjectActivity.class).putExtra("projectId", projectId).putExtra("project_updated_at", updatedAt);
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        // projectType is set only once ProjectActivity has loaded the project, and the report
        // screen needs it.
        waitFor(() -> project.projectType != null);
        Intent send = new Intent(project, SendReportActivity.class).putExtra("projectId", projectId).putExtra("projectType", project.projectType);
        screen = Robolectric.buildActivity(SendReportActivity.class, send).setup();
        return screen.get();
    }

    private static void count(SendReportActivity activity, int row, String count) {
        ((TextView) activity.binding.productsList.getChildAt(row).findViewById(R.id.product_edt_count)).setText(count);
    }

}
