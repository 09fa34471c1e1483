/*
 * Shows the workers of the project given by the projectId extra. setupViews gets the view model,
 * registers this activity as its listener, builds the adapter and fills the list at once from the
 * view model's data. A swipe refresh, or a dialog reporting "success" after adding a promoter,
 * asks the view model to reload from the server. It then calls onWorkersUpdated, which stops the
 * spinner and rebuilds the list. A long press on a worker opens that worker's reports and closes
 * this screen.
 */
package com.evbevik.view.worker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.binding.ActivityWorkerListBinding;
import app.promoter.AddPromoterDialog;
import app.recycler.touch.ItemClickListener;
import app.ui.adapter.WorkerAdapter;
import app.util.AppUtils;
import app.worker.list.WorkerListListener;
import app.worker.list.WorkerListViewModel;

import com.evbevik.R;
import com.evbevik.models.ProjectWorkerPivot;
import com.evbevik.models.WorkerPerson;
import com.evbevik.view.report.list.ReportListActivity;

public class WorkerListActivity extends AppCompatActivity implements View.OnClickListener,
        ItemClickListener<WorkerPerson>, AddPromoterDialog.OnAddPromoterListener,
        WorkerListListener {

    public ActivityWorkerListBinding binding;
    public WorkerListViewModel viewModel;
    public WorkerAdapter adapter;

    /**
     * Stays null when the intent has no projectId extra; the default 0 is used only when the key
     * is present.
     */
    public Long projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_worker_list);
        setupViews();

    }

    /**
     * Short taps do nothing; only a long press opens the worker's reports.
     */
    @Override
    public void onItemClick(int position, WorkerPerson item) {

    }

    @Override
    public void onItemLongClick(int position, WorkerPerson item) {

        //go report
        AppUtils.logError("workerId => " + item.getWorkerId());
        Intent intent = new Intent(this, ReportListActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("type", "user");
        // The worker id is sent as userId with type "user", so the report list opens for this
        // worker within the same project.
        intent.putExtra("userId", item.getWorkerId()); //workerId

        startActivity(intent);
        // finish removes this list from the back stack, so leaving the report list does not return
        // here.
        finish();

    }

    @Override
    public void onPromoterAdded(String msg) {
        // Only the exact message "success" triggers a reload; any other message leaves the list as
        // it is.
        if (msg.equals("success")) {
            viewModel.loadWorkersFromServer(projectId);
        }
    }


    @Override
    public void onWorkersUpdated() {

        binding.swipeRefresh.setRefreshing(false);
        refreshList();
    }

    public final void refreshList() {

        // Clearing first keeps repeated refreshes from adding the same workers twice.
        adapter.clearItems();
        // Empty until the loop below finds a worker.
        binding.workersList.setVisibility(View.GONE);
        binding.emptyList.setVisibility(View.VISIBLE);
        for (ProjectWorkerPivot pivot : viewModel.getProjectWorkers(projectId)) {
            // Each pivot links the project to a worker id, and the worker itself is looked up by
            // that id.
            WorkerPerson worker = viewModel.getWorker(pivot.getWorkerId());

            //Show/Hide empty list from server response
            AppUtils.logError("workers size: " + viewModel.getProjectWorkers(projectId).size());
            if (viewModel.getProjectWorkers(projectId).size() > 0) {
                binding.workersList.setVisibility(View.VISIBLE);
                binding.emptyList.setVisibility(View.GONE);
                adapter.addItems(worker);
            } else {
                binding.workersList.setVisibility(View.GONE);
                binding.emptyList.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setupViews() {

        viewModel = ViewModelProviders.of(this)
                .get(WorkerListViewModel.class);
        viewModel.setListener(this);

        //get projectId extra
        if (getIntent().hasExtra("projectId"))
            projectId = getIntent().getLongExtra("projectId", 0);

        AppUtils.logError("projectId in WorkerListActivity: " + projectId);

        adapter = new WorkerAdapter();
        // The adapter attaches its click handling to the recycler and reports taps and long
        // presses back to this activity.
        adapter.setItemClickListener(binding.workersList, this);
        binding.workersList.setAdapter(adapter);
        // The first fill uses data the view model already holds, before any server reload.
        refreshList();

        //SwipeRefreshLayout
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The spinner keeps running until onWorkersUpdated turns it off once the reload is
            // done.
            binding.swipeRefresh.setRefreshing(true);
            viewModel.loadWorkersFromServer(projectId);
        });

        binding.backButton.setOnClickListener(this);
        binding.addPromoterButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.addPromoterButton) {
            //open add promoter dialog
            AppUtils.playOpenSound();
            // The dialog receives the current projectId, and its result comes back through
            // onPromoterAdded.
            AddPromoterDialog.newInstance(projectId).show(getSupportFragmentManager(), null);

        } else if (v == binding.backButton || v == binding.closeButton) {
            finish();
        }
    }
}
