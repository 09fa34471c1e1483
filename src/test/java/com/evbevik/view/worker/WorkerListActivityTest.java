/*
 * Robolectric tests of the promoter list a supervisor opens from a project. They cover its rows,
 * adding through AddPromoterDialog, server refusals, the local phone check, a failed refresh, the
 * empty view and the long press to reports. openList drives the app through the splash, sign-in
 * and ProjectActivity, so the list shows what those screens stored. addPromoter fills and submits
 * the dialog, and rows reads each row's text by scrolling it into view.
 */
package com.evbevik.view.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.promoter.AddPromoterDialog;
import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.view.project.ProjectActivity;
import com.evbevik.view.report.list.ReportListActivity;
import com.evbevik.view.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

public class WorkerListActivityTest extends AppTestBase {

    @Test
    public void supervisorSeesPromotersAndAddsOne() throws Exception {
        WorkerListActivity activity = openList(2L);

        // Project 2 starts with two promoters; each row's texts are joined by spaces, in adapter
        // order.
        assertEquals(List.of("سارا کریمی تهران تهران 1367/02/01", "رضا مرادی تهران شمیرانات 1373/11/22"), rows(activity));

        // The phone is typed with a leading 0 while the server keys the user as 989120000005.
        // Spinner position 0 must end up as location 23 on the new assignment.
        addPromoter(activity, "09120000005", 0);

        // The list reloads after a successful add, so wait for the third row before reading it.
        waitFor(() -> activity.adapter.getItemCount() == 3);
        assertEquals("مریم احمدی اصفهان اصفهان 1372/07/08", rows(activity).get(2));
        assertEquals("ثبت با موفقیت انجام شد", toastText());
        State.Assignment added = server.state.assignment(2, server.state.user("989120000005").id);
        assertEquals(Long.valueOf(23), added.locationId);
    }

    @Test
    public void refusedAdditionsShowTheirMessageAndCloseTheDialog() throws Exception {
        WorkerListActivity activity = openList(1L);
        // Counted first, so the refusals below must leave the server's assignments unchanged.
        int assignments = server.state.assignments.size();

        // In turn: a promoter already on the project, a number no user has, and location position
        // 1 at its limit. Each must close the dialog and show the server's message.
        assertRefused(activity, "09120000002", 0, "پروموتر مورد نظر قبلا اضافه شده است");
        assertRefused(activity, "09120000007", 0, "پروموتر مورد نظر یافت نشد");
        assertRefused(activity, "09120000003", 1, "مکان تخصیص بیش از حد مجاز است");
        // For a malformed number only the toast is checked, not that the dialog closed.
        addPromoter(activity, "12345", 0);
        assertEquals("شماره باید با 9 شروع شود", toastText());

        assertEquals(assignments, server.state.assignments.size());
        assertEquals(3, rows(activity).size());
    }

    @Test
    public void aFailedRefreshKeepsTheStoredPromoters() throws Exception {
        WorkerListActivity activity = openList(2L);
        // Only the list request fails, so the add ends with the connection-error toast. A list
        // built afresh must still show the two stored rows.
        failEndpoint("rpsapi_get_worker_list", 0);

        addPromoter(activity, "09120000005", 0);

        waitFor(() -> "خطا در ارتباط با سرور".equals(toastText()));
        Intent again = new Intent(app(), WorkerListActivity.class).putExtra("projectId", 2L);
        assertEquals(2, rows(Robolectric.buildActivity(WorkerListActivity.class, again).setup().get()).size());
    }

    @Test
    public void projectWithoutPromotersShowsTheEmptyView() throws Exception {
        // Signed in without the splash or project screen, so nothing is stored for project 1 and
        // the empty view shows, though openList(1L) gives three rows.
        signIn("989120000001");
        Intent intent = new Intent(app(), WorkerListActivity.class).putExtra("projectId", 1L);
        WorkerListActivity activity = Robolectric.buildActivity(WorkerListActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.binding.emptyList.getVisibility());
        assertEquals(View.GONE, activity.binding.workersList.getVisibility());
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressOpensThatPromotersReports() throws Exception {
        WorkerListActivity activity = openList(1L);
        // Found by name, so the test does not depend on the server's row order.
        int row = indexOfRowStartingWith(activity, "رضا مرادی");

        row(activity, row).performLongClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Building the report screen from that intent makes it send its request, whose worker_id
        // must hold exactly that promoter's server id.
        Robolectric.buildActivity(ReportListActivity.class, next).setup();
        String workerId = String.valueOf(server.state.user("989120000002").id);
        waitFor(() -> server.requests().contains("rpsapi_get_report_list"));
        synchronized (server.state) {
            assertEquals(List.of(workerId), server.state.params.get("rpsapi_get_report_list").get("worker_id"));
        }
    }

    /** Runs the app as a supervisor into the project's screen (which stores its locations and workers) and taps its add-promoter icon. */
    private WorkerListActivity openList(long projectId) throws Exception {
        // The splash runs to its next activity first, storing provinces and cities as on a first
        // launch.
        waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
        signIn("989120000001");
        PrefsManager.getInstance().setUserType("sup");
        Intent intent = new Intent(app(), ProjectActivity.class).putExtra("projectId", projectId)
                .putExtra("project_updated_at", server.state.project(projectId).get("updated_at").getAsString());
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        // Wait until the project is in the repository before tapping its add-promoter icon.
        waitFor(() -> ModelRepository.getInstance().getProjects().get(projectId) != null);
        project.binding.addPromoterButton.performClick();
        // The list is built from the intent the project screen started, so it gets that screen's
        // extras.
        return Robolectric.buildActivity(WorkerListActivity.class, waitForStart(project)).setup().get();
    }

    private void addPromoter(WorkerListActivity activity, String phone, int locationPosition) {
        activity.binding.addPromoterButton.performClick();
        // The first fragment is taken as the dialog, so no other fragment may be attached.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        AddPromoterDialog dialog = (AddPromoterDialog) activity.getSupportFragmentManager().getFragments().get(0);
        dialog.binding.spinner.setSelection(locationPosition);
        // setSelection reaches the dialog only once the looper runs, so wait until
        // selectedLocationId equals the spinner item's id.
        waitFor(() -> dialog.selectedLocationId != null
                && dialog.selectedLocationId == dialog.binding.spinner.getItemIdAtPosition(locationPosition));
        dialog.binding.phoneField.setText(phone);
        dialog.binding.submitButton.performClick();
    }

    private void assertRefused(WorkerListActivity activity, String phone, int locationPosition, String message) {
        addPromoter(activity, phone, locationPosition);
        // An empty fragment list means the dialog closed; only then is the toast read.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(message, toastText());
    }

    private static int indexOfRowStartingWith(WorkerListActivity activity, String name) {
        List<String> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(name)) return i;
        }
        throw new AssertionError(name + " not in " + rows);
    }

    /** The visible texts of each row, joined by spaces, scrolling to each as a user would. */
    private static List<String> rows(WorkerListActivity activity) {
        List<String> rows = new ArrayList<>();
        // Returns an empty list while the empty view shows, without reading the adapter.
        if (activity.binding.workersList.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            rows.add(shownText(row(activity, i)).trim());
        }
        return rows;
    }

    private static View row(WorkerListActivity activity, int position) {
        // Scroll, then run the main looper for 50 ms so the RecyclerView lays out this position.
        // An off-screen row has no view holder, and the lookup would give null.
        activity.binding.workersList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.binding.workersList.findViewHolderForAdapterPosition(position).itemView;
    }


}
