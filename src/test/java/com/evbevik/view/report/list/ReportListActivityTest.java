/*
 * Robolectric tests for ReportListActivity as seen by the supervisor: paging through reports, the
 * seen and not-seen labels, and the empty view. sendReports signs in as the promoter, submits
 * numbered reports straight to the fake server through call, and then signs in as the supervisor,
 * so the list shows reports someone else made. open launches the list with the same extras
 * ProjectActivity uses, and label reads a row's seen text, or null while that row is not laid out
 * yet.
 */
package com.evbevik.view.report.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.report.WorkerListResponse;
import app.ui.adapter.ReportSeenAdapter;
import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.view.report.show.ShowReportActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReportListActivityTest extends AppTestBase {

    @Test
    public void scrollingLoadsEveryReportOnce() throws Exception {
        // Twenty-five reports fill two pages of ten and a last page of five; scrolling to the last
        // row after each page asks for the next one.
        sendReports(25);
        ReportListActivity activity = open().get();

        for (int shown : new int[] {10, 20, 25}) {
            waitFor(() -> activity.adapter.getItemCount() >= shown);
            activity.binding.reportRecycler.scrollToPosition(activity.adapter.getItemCount() - 1);
        }
        // In all, exactly four list requests are expected.
        waitFor(() -> server.requests().stream().filter("rpsapi_get_report_list"::equals).count() == 4);

        // TreeSets compare the ids regardless of order, so duplicates or gaps between the listed
        // and sent reports make the assertion fail.
        Set<Long> listed = new TreeSet<>(), sent = new TreeSet<>();
        for (WorkerListResponse.WorkerAssignment row : activity.adapter.items) listed.add(row.getId());
        synchronized (server.state) {
            server.state.reports.forEach(r -> sent.add((long) r.id));
        }
        assertEquals(25, activity.adapter.getItemCount());
        assertEquals(sent, listed);
    }

    @Test
    public void aNewReportShowsNotSeenUntilOpened() throws Exception {
        sendReports(2);
        synchronized (server.state) {
            // Backdating one report while setting the stored current time a minute back gives the
            // two rows different seen labels.
            server.state.reports.get(0).updatedAt = "2024-01-01 08:00:00";
        }
        PrefsManager.getInstance().setCurrentTime(System.currentTimeMillis() - 60000);
        ActivityController<ReportListActivity> controller = open();
        ReportListActivity activity = controller.get();

        waitFor(() -> label(activity, 1) != null);
        assertEquals(app().getString(R.string.not_seen), label(activity, 0));
        assertEquals(app().getString(R.string.seen), label(activity, 1));

        ((ReportSeenAdapter.ReportViewHolder) activity.binding.reportRecycler.findViewHolderForAdapterPosition(0)).binding.parent.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowReportActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(activity.adapter.items.get(0).getId(), show.getLongExtra("reportId", 0));
        ShowReportActivity report = Robolectric.buildActivity(ShowReportActivity.class, show).setup().get();
        // Waiting for the description means the report has loaded, which is what marks it seen.
        waitFor(() -> report.binding.userDescription.getText().length() > 0);

        // Pausing and resuming makes the list refresh, so row 0 must now read as seen.
        controller.pause().resume();
        waitFor(() -> app().getString(R.string.seen).equals(label(activity, 0)));
    }

    @Test
    public void aProjectWithoutReportsShowsTheEmptyView() throws Exception {
        // The supervisor has no reports on project 1 here, so the list must end empty and show its
        // empty layout.
        signIn("989120000001");
        ReportListActivity activity = open().get();

        waitFor(() -> activity.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.getItemCount());
    }

    /** A promoter sends the reports, then the supervisor signs in on this device. */
    private void sendReports(int count) throws Exception {
        signIn("989120000002");
        // The promoter's token authorises each submission; descriptions are UTF-8 URL-encoded and
        // numbered from 1 to count.
        String token = PrefsManager.getInstance().getToken();
        for (int i = 1; i <= count; i++) {
            call("rpsapi_submit_report?device_id=test-device&api_token=" + token + "&project_id=1&description="
                    + URLEncoder.encode("گزارش شماره " + i, StandardCharsets.UTF_8));
        }
        signIn("989120000001");
    }

    /** Opens the list as ProjectActivity does. */
    private static ActivityController<ReportListActivity> open() {
        // type "all" and userId -1 are the extras the list gets from ProjectActivity.
        Intent intent = new Intent(app(), ReportListActivity.class).putExtra("projectId", 1L).putExtra("type", "all")
                .putExtra("userId", -1).putExtra("project_updated_at", "2024-01-01 08:00:01");
        return Robolectric.buildActivity(ReportListActivity.class, intent).setup();
    }

    private static String label(ReportListActivity activity, int position) {
        // Returns null while the row has no view holder, so waitFor can poll until it is bound.
        RecyclerView.ViewHolder row = activity.binding.reportRecycler.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((ReportSeenAdapter.ReportViewHolder) row).binding.reportSeenText.getText().toString();
    }
}
