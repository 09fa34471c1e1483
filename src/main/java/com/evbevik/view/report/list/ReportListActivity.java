/*
 * Lists a project's reports, either one user's or the whole project's depending on the "type"
 * extra, and writes a local seen/unseen record for each report it receives. initViews reads the
 * extras and wires up the view model, which calls back into onReportsLoaded. It also wires the
 * adapter, pull-to-refresh, and a paginator that asks for the next page starting at the adapter's
 * item count. Full reloads run in onResume and on refresh, and both clear the adapter first; paged
 * batches append after existing rows. The type field also decides which screen back navigation
 * opens.
 */
package com.evbevik.view.report.list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ReportListBinding;
import app.data.model.ReportSeenInfo;
import app.model.report.WorkerListResponse;
import app.report.viewmodel.ReportListener;
import app.report.viewmodel.ReportListViewModel;
import app.ui.adapter.ReportSeenAdapter;
import app.util.AppUtils;
import app.util2.ModelRepository;
import app.util2.PrefsManager;
import app.util2.RecyclerPaginator;

import com.evbevik.R;
import com.evbevik.models.ReportSeen;
import com.evbevik.view.project.ProjectActivity;
import com.evbevik.view.report.show.ShowReportActivity;
import com.evbevik.view.worker.WorkerListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * As the view model's ReportListener, this activity receives every loaded batch in
 * onReportsLoaded.
 */
public class ReportListActivity extends AppCompatActivity implements View.OnClickListener, ReportListener {

    public ReportListBinding binding;
    public ReportSeenAdapter adapter;
    public ReportListViewModel viewModel;
    /**
     * Stays empty until initViews sets "user" or "all". Every load, page request and back action
     * branches on this value.
     */
    public String type = "";
    public Long projectId;
    public String projectUpdatedAt;
    public Long userId;
    /**
     * Starts at 10 and grows by 10 with each batch delivered to onReportsLoaded, so it is 20 after
     * the first batch.
     */
    public int pageSize = 10;

    public final void initViews() {
        // View elevation exists only from API 21, so older devices keep the default app bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.appBar.setElevation(30f);

        viewModel = ViewModelProviders.of(this).get(ReportListViewModel.class);
        // Set before any load is triggered so results from the view model reach this activity.
        viewModel.setListener(this);
        if (getIntent().hasExtra("type") && getIntent().hasExtra("projectId") && getIntent().hasExtra("userId")) {
            String typeExtra = getIntent().getStringExtra("type");
            projectId = getIntent().getLongExtra("projectId", 0);
            userId = getIntent().getLongExtra("userId", -1);
            // Any other value, or missing extras, leave type empty, so nothing loads and back does
            // nothing.
            if (typeExtra.equals("user")) {
                type = "user";
            } else if (typeExtra.equals("all")) {
                type = "all";
                // Only the "all" branch keeps this value, so it can be handed back to the project
                // screen on back.
                projectUpdatedAt = getIntent().getStringExtra("project_updated_at");
            }
        }

        binding.reportRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportSeenAdapter(this::openReport);
        binding.setReportViewModel(viewModel);
        binding.setReportAdapter(adapter);
        // The offset is the current row count: with 10 rows shown, the next request starts at 10.
        // "user" filters by type and userId, while "all" passes nulls so the whole project is
        // fetched.
        new RecyclerPaginator().attach(binding.reportRecycler, () -> {
            if (type.equals("user")) viewModel.getReportsPage(projectId + "", adapter.getItemCount(), type, userId);
            else if (type.equals("all")) viewModel.getReportsPage(projectId + "", adapter.getItemCount(), null, null);
        });

        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this::refreshReports);
        binding.backImage.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.refreshImage.setOnClickListener(this);
    }

    public final void refreshReports() {
        // The spinner turned on here is switched off in onReportsLoaded.
        binding.swipeRefresh.setRefreshing(true);
        // Clearing before the request keeps the reloaded batch from being appended after the old
        // rows.
        adapter.clearItems();
        if (type.equals("user")) viewModel.getReports(projectId + "", type, userId);
        else if (type.equals("all")) viewModel.getReports(projectId + "", null, null);
    }

    public final void openReport(int position, WorkerListResponse.WorkerAssignment reportInfo) {
        Intent intent = new Intent(ReportListActivity.this, ShowReportActivity.class);
        Bundle bundle = new Bundle();
        // The position sent is one-based, so tapping the first row sends 1.
        bundle.putInt("position", position + 1);
        bundle.putLong("reportId", reportInfo.getId());
        bundle.putLong("projectId", projectId);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        if (type.equals("user")) {
            intent = new Intent(ReportListActivity.this, WorkerListActivity.class);
            intent.putExtra("projectId", projectId);
        } else if (type.equals("all")) {
            intent = new Intent(ReportListActivity.this, ProjectActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("project_updated_at", projectUpdatedAt);
        } else {
            return;
        }
        startActivity(intent);
        // Finishing removes this list from the back stack once the target screen is started.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both back controls share the back-press logic, so with an empty type they do nothing
        // too.
        if (v == binding.backImage || v == binding.backButton) {
            onBackPressed();
        } else if (v == binding.refreshImage) {
            refreshReports();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_list);
        // initViews uses the binding, so it must run after setContentView.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns, for example from
        // ShowReportActivity. That makes this both the first load and every reload, and clearing
        // first avoids duplicate rows.
        adapter.clearItems();
        if (type.equals("user")) viewModel.getReports(projectId + "", type, userId);
        else if (type.equals("all")) viewModel.getReports(projectId + "", null, null);
    }

    @Override
    public void onReportsLoaded(ArrayList<WorkerListResponse.WorkerAssignment> list) {
        // Any delivered batch hides the empty placeholder, even one with no records.
        if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
            binding.emptyLayout.setVisibility(View.GONE);
        }
        for (WorkerListResponse.WorkerAssignment record : list) {
            // Stays 0 when the date cannot be parsed. That sends the record to the seen branch
            // unless the stored time is below 0.
            long millis = 0;
            try {
                millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(record.getUpdatedAt()).getTime();
                AppUtils.logError("millis: " + millis);
            } catch (ParseException e) {
                AppUtils.logError("ParseException : " + e.getMessage());
            }
            // Looks up an existing seen record by report id; findFirst gives null when there is
            // none.
            ReportSeen reportSeen = ModelRepository.getInstance()
                    .getReportSeens()
                    .query()
                    .equal(ReportSeenInfo.reportIdProperty, record.getId())
                    .build()
                    .findFirst();
            // Reports updated after the stored time are recorded as unseen, older ones as seen
            if (millis > PrefsManager.getInstance().getCurrentTime()) {
                // Only inserts. A report that already has a record keeps its seen flag and date,
                // so a reload never flips an existing entry.
                if (reportSeen == null) {
                    AppUtils.logError("IF insert new report");
                    reportSeen = new ReportSeen();
                    reportSeen.setProjectId(projectId);
                    reportSeen.setSeen(ReportSeen.SEEN_NOT);
                    reportSeen.setType(ReportSeen.TYPE_REPORT_NORMAL);
                    reportSeen.setReportId(record.getId());
                    reportSeen.setDate(record.getUpdatedAt());
                    ModelRepository.getInstance().getReportSeens().put(reportSeen);
                }
            } else {
               // Built with the same fields as the branch above, except that the seen flag is
               // SEEN_OK.
               if (reportSeen == null) {
                    AppUtils.logError("IF insert old report");
                    reportSeen = new ReportSeen();
                    reportSeen.setProjectId(projectId);
                    reportSeen.setSeen(ReportSeen.SEEN_OK);
                    reportSeen.setType(ReportSeen.TYPE_REPORT_NORMAL);
                    reportSeen.setReportId(record.getId());
                    reportSeen.setDate(record.getUpdatedAt());
                    ModelRepository.getInstance().getReportSeens().put(reportSeen);
                }
            }
        }
        // Stops the spinner started by refreshReports or by a pull-to-refresh gesture.
        binding.swipeRefresh.setRefreshing(false);
        // Rows are appended only after the loop, so every report in the batch already has a seen
        // record in the store when it appears.
        adapter.addItems(list);
        pageSize += 10;
    }
}
