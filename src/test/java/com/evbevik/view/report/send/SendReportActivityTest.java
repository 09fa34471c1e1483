package com.evbevik.view.report.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import server.State;

public class SendReportActivityTest extends AppTestBase {

    @Test
    public void productsDescriptionPhotoAndLocationReachTheServerAndTheScreenCloses() throws Exception {
        SendReportActivity activity = open(1);
        waitFor(() -> activity.locationText != null && activity.binding.reportsList.getChildCount() == 2);
        count(activity, 0, "3");
        count(activity, 1, "5");
        activity.binding.descriptionField.setText("قفسه ها پر شد");
        activity.binding.addPhotoButton.performClick();
        Intent cameraIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CameraXProfileCartMelliActivity camera = Robolectric.buildActivity(CameraXProfileCartMelliActivity.class, cameraIntent).setup().get();
        waitFor(() -> camera.findViewById(R.id.btn_take_picture).hasOnClickListeners());
        camera.findViewById(R.id.btn_take_picture).performClick();
        waitFor(camera::isFinishing);
        shadowOf(activity).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        activity.binding.sendLayout.performClick();

        waitFor(activity::isFinishing);
        assertEquals("گزارش با موفقیت ارسال شد", toastText());
        synchronized (server.state) {
            State.Report report = server.state.reports.get(0);
            assertEquals("قفسه ها پر شد", report.description);
            assertEquals("35.7,51.4", report.gpsData);
            Map<Long, Integer> counts = new HashMap<>();
            for (State.ReportProduct product : report.products) {
                counts.put(product.productId, product.count);
            }
            assertEquals(Map.of(11L, 3, 12L, 5), counts);
            assertEquals(1, report.attachments.size());
        }
    }

    @Test
    public void aReportWithNoCountedProductIsNotSent() throws Exception {
        SendReportActivity activity = open(1);
        waitFor(() -> activity.binding.reportsList.getChildCount() == 2);
        count(activity, 0, "0");
        activity.binding.descriptionField.setText("قفسه ها پر شد");
        activity.binding.sendLayout.performClick();

        assertEquals("حداقل باید یک محصول انتخاب شده باشد", toastText());
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void anEmptyOrShortDescriptionIsRefused() throws Exception {
        SendReportActivity activity = open(1);
        waitFor(() -> activity.binding.reportsList.getChildCount() == 2);
        count(activity, 0, "2");
        activity.binding.sendLayout.performClick();
        assertEquals("توضیحات نباید خالی باشد", toastText());

        activity.binding.descriptionField.setText("نه نویسه!");
        activity.binding.sendLayout.performClick();
        assertEquals("توضیحات حداقل باید 10 رقمی باشد", toastText());
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void aShelfReportNeedsAPhotoAndShowsNoProducts() throws Exception {
        SendReportActivity activity = open(2);
        assertEquals(View.GONE, activity.binding.reportsList.getVisibility());
        activity.binding.descriptionField.setText("قفسه ها پر شد");
        activity.binding.sendLayout.performClick();

        assertEquals("حداقل باید یک تصویر از گزارش انتخاب شده باشد", toastText());
        assertFalse(activity.isFinishing());
        assertTrue(server.state.reports.isEmpty());
    }

    /** Opens the project as the promoter does (storing its products), then the report screen as ProjectActivity starts it. */
    private SendReportActivity open(long projectId) throws Exception {
        signIn("989120000002");
        setGpsFix(35.7, 51.4);
        String updatedAt = server.state.project(projectId).get("updated_at").getAsString();
        Intent intent = new Intent(app(), ProjectActivity.class).putExtra("projectId", projectId).putExtra("project_updated_at", updatedAt);
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        waitFor(() -> project.projectType != null);
        Intent send = new Intent(project, SendReportActivity.class).putExtra("projectId", projectId).putExtra("projectType", project.projectType);
        return Robolectric.buildActivity(SendReportActivity.class, send).setup().get();
    }

    private static void count(SendReportActivity activity, int row, String count) {
        ((TextView) activity.binding.reportsList.getChildAt(row).findViewById(R.id.product_edt_count)).setText(count);
    }

}
