/*
 * Shows one project's details and drives a start and end photo report for the current day, with
 * the device location attached. onCreate sets the layout, and initViewModel reads the project id
 * from the intent, connects the location client, sets the buttons from locally stored ReportSeen
 * rows and asks the view model to load the project. bindProject rebuilds the detail list whenever
 * project data arrives. Tapping the start/end button checks the location permission and settings,
 * then opens the camera activity; its result (code 207) sends a report, and each observed report
 * result stores a ReportSeen row and uploads the photo. latLng, filled by location updates, and
 * photoFile, set from the camera result, are shared fields that later steps read.
 */
package com.evbevik.view.project;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.ui.adapter.ProjectDetailAdapter;
import app.util2.DateUtils;
import app.util2.ModelRepository;
import app.util2.PrefsManager;
import app.binding.ProjectBinding;
import app.data.model.ApiResponse;
import app.data.model.ReportSeenInfo;
import app.project.ProjectDataResponse;
import app.project.ProjectDetails;
import app.project.WorkerTable;
import app.util.AppUtils;
import app.core.util.Fonts;
import app.project.viewmodel.ProjectListener;
import app.project.viewmodel.ProjectViewModel;
import app.dialog.AlertConfig;
import app.dialog.ButtonListener;
import app.dialog.ConfirmDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.evbevik.R;
import com.evbevik.models.ReportSeen;
import com.evbevik.models.location.City;
import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectData;
import com.evbevik.models.project.ProjectLocationPivot;
import com.evbevik.models.project.ProjectProductPivot;
import com.evbevik.models.project.Worker;
import com.evbevik.view.report.list.ReportListActivity;
import com.evbevik.view.report.send.SendReportActivity;
import com.evbevik.view.worker.WorkerListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click handler for every button, the view model listener, the location
 * client callback and the listener of the end confirm dialog. onClick tells the buttons apart by
 * comparing view identity.
 */
public class ProjectActivity extends AppCompatActivity implements View.OnClickListener,
        ProjectListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, ButtonListener {

    /**
     * Set in onCreate before initViewModel runs; every view update here goes through it.
     */
    public ProjectBinding binding;
    public GoogleApiClient googleApiClient;
    /**
     * Stays null until the first location settings check returns; onClick treats null as no known
     * problem with the settings.
     */
    public Status locationStatus;
    /**
     * Set from the camera result before sendReport is called, and read again only when the report
     * result arrives to build the upload list.
     */
    public File photoFile = null;
    /**
     * Stays null when the intent has no "projectId" extra.
     */
    public Long projectId;
    public String projectUpdatedAt;
    /**
     * Overwritten both by getLastLocation and by each update; only onLocationChanged turns it into
     * latLng.
     */
    public Location lastLocation;
    /**
     * Null until bindProject runs; the value 3 sends the report button to a browser link.
     */
    public Long projectType;
    public ProjectDetailAdapter detailAdapter;
    /**
     * Used only for the notice shown when a worker's status is 2; the shared onPositive and
     * onNegative below act on dialog, not on this one.
     */
    public ConfirmDialog workerDialog;
    public ProjectViewModel viewModel;
    /**
     * Built as "lat,lng", for example latitude 35.7 and longitude 51.4 give "35.7,51.4"; null
     * until the first update arrives.
     */
    public String latLng;
    public ConfirmDialog dialog;
    /**
     * Holds the id from the most recent report result, first or second.
     */
    public int reportId;
    /**
     * Reused for every upload: it is cleared and then filled with the single current photo.
     */
    public List<File> photoFiles = new ArrayList<>();

    /**
     * Returns the first stored ReportSeen row with this report id, or null when there is none; the
     * first report observer uses it so it does not store a second start row for the same report.
     */
    public final ReportSeen findReportSeen(long reportId) {
        return ModelRepository.getInstance().getReportSeens()
                .query()
                .equal(ReportSeenInfo.reportIdProperty, reportId)
                .build()
                .findFirst();
    }

    /**
     * The activity is the listener only for the end confirm dialog, so declining just closes that
     * dialog and leaves the buttons as they were.
     */
    @Override
    public void onNegative() {
        dialog.dismiss();
    }

    @Override
    public void onConnectionSuspended(int i) {
        AppUtils.logError("onConnectionSuspended: " + i);
    }

    /**
     * Reads the photo File from the "file" extra of the camera result and keeps it in photoFile.
     * The "type" extra decides the report: 0, or a missing extra, sends a type 0 (start) report,
     * and any other value sends type 1 (end). The current latLng goes with it. If the bundle or
     * the file is missing, nothing is sent.
     */
    public final void handleUserImageResult(int requestCode, Intent data) {
        AppUtils.logError("resizeUserImage called");
        if (requestCode == 207) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                File file = (File) bundle.getSerializable("file");
                if (file != null) {
                    photoFile = file;
                    if (data.getIntExtra("type", 0) == 0) {
                        viewModel.sendReport(0, projectId + "", "\u06af\u0632\u0627\u0631\u0634 \u062b\u0628\u062a \u0648\u0631\u0648\u062f", latLng);
                    } else {
                        viewModel.sendReport(1, projectId + "", "\u06af\u0632\u0627\u0631\u0634 \u062b\u0628\u062a \u062e\u0631\u0648\u062c", latLng);
                    }
                }
            }
        }
    }

    /**
     * Each fix replaces lastLocation; a null location keeps the previous latLng rather than
     * clearing it.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (lastLocation != null) {
            latLng = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AppUtils.logError("onConnectionFailed: " + connectionResult.getErrorCode());
    }

    /**
     * The reply counts as success only when the status is 1 and the message is exactly "success";
     * every other reply shows the connection error message. acceptOrNot is the same string
     * resource that onClick passed to acceptProject.
     */
    @Override
    public void onProjectAccepted(ApiResponse apiResponse, String acceptOrNot) {
        AppUtils.logError(apiResponse.getStatus() + "\t" + apiResponse.getMessage());
        String message;
        if (apiResponse.getStatus() == 1 && apiResponse.getMessage().equals("success")) {
            if (acceptOrNot.equals(getString(R.string.accept_project))) {
                message = "\u067e\u0631\u0648\u0698\u0647 \u0642\u0628\u0648\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a";
                // The project is bound again from the local copy before the worker status is
                // changed to 1; the bar visibility set after it overrides whatever bindProject
                // chose from the old status.
                bindProject(viewModel.findProject(projectId));
                viewModel.updateWorkerStatus(projectId, 1L);
                binding.acceptParent.setVisibility(View.GONE);
                binding.bottomParent.setVisibility(View.VISIBLE);
            } else {
                // On decline the project is marked with status 2, removed locally, and the screen
                // closes. The early return skips the shared message at the end. A value matching
                // neither string also returns here without any message.
                if (acceptOrNot.equals(getString(R.string.not_accept_project))) {
                    binding.acceptParent.setVisibility(View.VISIBLE);
                    binding.bottomParent.setVisibility(View.GONE);
                    viewModel.updateWorkerStatus(projectId, 2L);
                    viewModel.removeProject(projectId);
                    AppUtils.showMessage("\u067e\u0631\u0648\u0698\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0631\u062f \u0634\u062f");
                    finish();
                }
                return;
            }
        } else {
            message = "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637";
        }
        AppUtils.showMessage(message);
    }

    /**
     * Only stores the server data; the screen is redrawn in onProjectSaved.
     */
    @Override
    public void onProjectsLoaded(ProjectDataResponse projectDataResponse) {
        AppUtils.logError("onReceiveProjectFromServer");
        viewModel.storeProjects(projectDataResponse);
    }

    @Override
    public void onProjectSaved(ProjectData projectData) {
        AppUtils.logError("onInsertedProjectInDb");
        bindProject(projectData);
    }

    /**
     * Comes from the end confirm dialog: it closes the dialog, enables the report buttons and
     * opens the camera for an end (type 1) photo.
     */
    @Override
    public void onPositive() {
        dialog.dismiss();
        binding.sendReportButton.setEnabled(true);
        binding.getReportsButton.setEnabled(true);
        startPhotoReport(1);
    }

    /**
     * Rebuilds the detail list as five sections in a fixed order, with view types 10 (image), 20
     * (general text), 30 (dates), 40 (locations, supervisor, city) and 50 (products). It also sets
     * the accept bar or the bottom bar from worker status. It runs from initViewModel with the
     * cached copy, from onProjectSaved and after an accepted project, so it must stay safe to call
     * more than once.
     */
    public final void bindProject(ProjectData projectData) {
        String endDate = DateUtils.getDatePart(projectData.getEndDate());
        String currentDate = DateUtils.getCurrentDate();
        AppUtils.logError("endDate    : " + endDate);
        AppUtils.logError("currentDate: " + currentDate);
        // Both dates are split on '-' into three integer parts (year, month, day order as passed
        // to toMillis); a part that is not a number makes parseInt throw.
        long endDateMillis = DateUtils.toMillis(Integer.parseInt(endDate.split("-")[0]),
                Integer.parseInt(endDate.split("-")[1]),
                Integer.parseInt(endDate.split("-")[2]));
        long currentDateMillis = DateUtils.toMillis(Integer.parseInt(currentDate.split("-")[0]),
                Integer.parseInt(currentDate.split("-")[1]),
                Integer.parseInt(currentDate.split("-")[2]));
        // The project counts as open only when its end day is strictly after today and active is
        // 1; an end day equal to today, or active 0, counts as past and hides the start/end and
        // report buttons and shows the close button.
        if (endDateMillis > currentDateMillis && projectData.getActive() == 1) {
            AppUtils.logError("\u062a\u0627\u0631\u06cc\u062e \u067e\u0631\u0648\u0698\u0647 \u0646\u06af\u0630\u0634\u062a\u0647 \u0627\u0633\u062a");
        } else {
            AppUtils.logError("\u062a\u0627\u0631\u06cc\u062e \u067e\u0631\u0648\u0698\u0647 \u06af\u0630\u0634\u062a\u0647 \u0627\u0633\u062a");
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.startExitButton.setVisibility(View.GONE);
            binding.sendReportButton.setVisibility(View.GONE);
            binding.sendReportButton.setEnabled(false);
        }
        binding.progressBar.setVisibility(View.GONE);
        // Without this clear, each further bindProject call would append a second copy of every
        // section.
        detailAdapter.clearItems();
        // Kept so the send report button can choose between the browser link and
        // SendReportActivity.
        projectType = projectData.getProjectType();
        // add top image
        ProjectDetails projectImage = new ProjectDetails();
        projectImage.setViewType(10);
        projectImage.setPreviewImage(projectData.getPreviewImage());
        detailAdapter.addItem(projectImage);
        // add project general info
        ProjectDetails projectGeneral = new ProjectDetails();
        projectGeneral.setViewType(20);
        projectGeneral.setName(projectData.getName());
        projectGeneral.setPreviewText(projectData.getPreviewText());
        projectGeneral.setDescription(projectData.getDescription());
        detailAdapter.addItem(projectGeneral);
        // dates
        ProjectDetails projectDate = new ProjectDetails();
        projectDate.setViewType(30);
        projectDate.setStartDate(DateUtils.normalizeDate(DateUtils.getDatePart(projectData.getStartDate())));
        projectDate.setEndDate(DateUtils.normalizeDate(DateUtils.getDatePart(projectData.getEndDate())));
        projectDate.setStartHour(DateUtils.getTimePart(projectData.getStartDate()));
        projectDate.setEndHour(DateUtils.getTimePart(projectData.getEndDate()));
        detailAdapter.addItem(projectDate);
        // check worker status
        List<Worker> workers = viewModel.getWorkers(projectId);
        for (Worker worker : workers) {
            if (worker != null) {
                if (worker.getStatus() == 0) {
                    binding.acceptParent.setVisibility(View.VISIBLE);
                    binding.bottomParent.setVisibility(View.GONE);
                } else if (worker.getStatus() == 1) {
                    binding.acceptParent.setVisibility(View.GONE);
                    binding.bottomParent.setVisibility(View.VISIBLE);
                } else if (worker.getStatus() == 2) { // rejected
                    AlertConfig alertConfig = new AlertConfig();
                    alertConfig.setTitle("\u062a\u0648\u062c\u0647");
                    alertConfig.setMessage("\u067e\u0631\u0648\u0698\u0647 \u0627\u0632 \u0637\u0631\u0641 \u0634\u0645\u0627 \u0628\u0633\u062a\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a");
                    alertConfig.setPositiveText("\u0628\u0627\u0632\u06af\u0634\u062a");
                    alertConfig.setPositiveVisible(true);
                    alertConfig.setNegativeVisible(false);
                    alertConfig.setMessageGravity(Gravity.RIGHT);
                    alertConfig.setTitleGravity(Gravity.RIGHT);
                    alertConfig.setTypeface(Fonts.typeface);
                    alertConfig.setTitleIcon(R.drawable.ic_info_outline_black_24dp);
                    alertConfig.setPositiveIcon(R.drawable.ic_close_black_24dp);
                    alertConfig.setListener(new ButtonListener() {
                        @Override
                        public void onPositive() {
                            finish();
                            workerDialog.dismiss();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                    workerDialog = new ConfirmDialog(ProjectActivity.this, alertConfig);
                    workerDialog.setCancelable(false);
                    workerDialog.show();
                }
            }
        }

        // locations
        ProjectDetails projectTagSection = new ProjectDetails();
        projectTagSection.setViewType(40);

        List<ProjectDetails.ProjectTag> tags = new ArrayList<>();
        // A "sup" user sees every location linked to the project through its pivots; any other
        // user sees only the location of the first stored worker row for the project. Ids with no
        // matching location add no tag.
        String userType = PrefsManager.getInstance().getUserType();
        if (userType.equals("sup")) {
            for (ProjectLocationPivot locationPivot : viewModel.getLocationPivots(projectId)) {
                com.evbevik.models.project.Location location = viewModel.findLocation(locationPivot.getLocationId());
                if (location != null) {
                    tags.add(new ProjectDetails.ProjectTag(location.getName()));
                }
            }
        } else {
            Worker worker = ModelRepository.getInstance().getWorkers()
                    .query()
                    .equal(WorkerTable.projectIdProperty, projectId)
                    .build()
                    .findFirst();

            if (worker != null) {
                com.evbevik.models.project.Location location = viewModel.findLocation(worker.getLocationId());
                if (location != null) tags.add(new ProjectDetails.ProjectTag(location.getName()));
            }
        }
        projectTagSection.setLocations(tags);
        // Only "prom" users see a supervisor name. It is taken from the first worker returned for
        // the project, if there is one.
        if (PrefsManager.getInstance().getUserType().equals("prom") && !workers.isEmpty()) {
            Worker worker = workers.get(0);
            projectTagSection.setSupervisorName(worker.getSupervisorName());
        }

        // The city is looked up by project id; when none is found, the section shows no city.
        City city = viewModel.findCity(projectId);
        if (city != null) {
            projectTagSection.setCity(city.getName());
        }
        detailAdapter.addItem(projectTagSection);
        // items
        ProjectDetails projectItemSection = new ProjectDetails();
        projectItemSection.setViewType(50);
        List<ProjectDetails.ProjectDetail> details = new ArrayList<>();
        // Each product pivot adds one row with image path and name; pivots whose product is not
        // found locally are skipped.
        List<ProjectProductPivot> productPivots = viewModel.getProductPivots(projectId);
        for (ProjectProductPivot projectProductPivot : productPivots) {
            Product product = viewModel.findProduct(projectProductPivot.getProductId());
            if (product != null) {
                details.add(new ProjectDetails.ProjectDetail(product.getImagePath(), product.getName()));
            }
        }
        projectItemSection.setProducts(details);
        detailAdapter.addItem(projectItemSection);
    }

    /**
     * Opens the camera activity with a "type" extra of 0 for start or 1 for end. The result
     * returns with code 207, and handleUserImageResult then reads "type" from the result data
     * rather than from this request.
     */
    public final void startPhotoReport(int type) {
        Intent intent = new Intent(this, CameraXUserPhotoReportActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 207);
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestLocationPermission();
    }

    /**
     * Looks up the stored ReportSeen row for this project with the highest report id whose date
     * contains today's date string. With no such row, the start label is shown and sending reports
     * is disabled. With a row of any type other than TYPE_END, the end label is shown and sending
     * is enabled. With TYPE_END, the start/end button is hidden and the close button is shown.
     * onClick picks its action by comparing the label text, so these labels act as the report
     * state.
     */
    public final void updateReportButton() {
        ReportSeen reportSeen = ModelRepository.getInstance().getReportSeens()
                .query()
                .orderDesc(ReportSeenInfo.reportIdProperty)
                .equal(ReportSeenInfo.projectIdProperty, projectId)
                .contains(ReportSeenInfo.dateProperty, DateUtils.getCurrentDate())
                .build()
                .findFirst();
        if (reportSeen != null) {
            AppUtils.logError("reportSeen.getType(): " + reportSeen.getType());
            if (reportSeen.getType() == ReportSeen.TYPE_END) {
                AppUtils.logError("qqq");
                binding.sendReportButton.setEnabled(false);
                binding.getReportsButton.setEnabled(true);
                binding.startExitButton.setVisibility(View.GONE);
                binding.closeButton.setVisibility(View.VISIBLE);
            } else {
                AppUtils.logError("uuu");
                binding.sendReportButton.setEnabled(true);
                binding.getReportsButton.setEnabled(true);
                binding.startExitButton.setText("\u067e\u0627\u06cc\u0627\u0646");
                binding.startExitButton.setVisibility(View.VISIBLE);
                binding.closeButton.setVisibility(View.GONE);
            }
        } else {
            AppUtils.logError("hhh");
            binding.sendReportButton.setEnabled(false);
            binding.getReportsButton.setEnabled(true);
            binding.startExitButton.setText("\u0634\u0631\u0648\u0639");
            binding.startExitButton.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
        }

    }

    /**
     * Below API 23 the permission is granted at install, so updates start at once.
     */
    public final void requestLocationPermission() {
        // Permission code 262 comes back through onRequestPermissionsResult, which starts updates
        // only when the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        262);
            } else {
                startLocationUpdates();
            }
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Does nothing unless the client exists, is connected and the fine location permission is
     * granted. It is reached from onConnected, after the settings dialog returns (code 261) and
     * after the permission is granted (code 262).
     */
    public final void startLocationUpdates() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // This may be null; latLng is not set from it and waits for onLocationChanged.
                    lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

                    LocationRequest locationRequest = new LocationRequest();
                    // Updates are asked for as often as they come (intervals of 0), and
                    // the request priority is high accuracy.
                    locationRequest.setInterval(0);
                    locationRequest.setFastestInterval(0);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                            .Builder();
                    builder.addLocationRequest(locationRequest);
                    // setAlwaysShow asks the settings check to show its dialog even when location
                    // is only partly off.
                    builder.setAlwaysShow(true);

                    // The activity itself is registered as the listener, so each fix lands in
                    // onLocationChanged.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                            locationRequest, this);

                    PendingResult<LocationSettingsResult> pendingResult =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    // The status is stored for onClick in every case. SUCCESS reads the last
                    // location again. RESOLUTION_REQUIRED opens the system settings dialog with
                    // code 261, and a RESULT_OK there calls startLocationUpdates again. Any other
                    // status code only leaves a non-success locationStatus.
                    pendingResult.setResultCallback(locationSettingsResult -> {
                        locationStatus = locationSettingsResult.getStatus();
                        switch (locationStatus.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                if (ContextCompat.checkSelfPermission(ProjectActivity.this,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                }
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    locationStatus.startResolutionForResult(ProjectActivity.this, 261);
                                } catch (IntentSender.SendIntentException e) {
                                    AppUtils.logError("IntentSender.SendIntentException: " + e.getMessage());
                                }
                                break;
                        }
                    });

                }
            }
        }
    }

    /**
     * The order matters here. The project id is read first because every later step uses it.
     * updateReportButton can run before the view model exists because it reads only the
     * repository. The listener is set before loadProject so the callbacks reach this activity. The
     * adapter is attached before any bindProject call fills it.
     */
    public final void initViewModel() {
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getLongExtra("projectId", 0);
            projectUpdatedAt = getIntent().getStringExtra("project_updated_at");
        }
        setupLocationClient();
        updateReportButton();
        viewModel = ViewModelProviders.of(this).get(ProjectViewModel.class);
        viewModel.setListener(this);
        detailAdapter = new ProjectDetailAdapter();
        binding.setAdapter(detailAdapter);
        viewModel.loadProject(projectId, projectUpdatedAt);
        // A locally stored project is shown at once, without waiting for the load to finish.
        if (viewModel.findProject(projectId) != null) {
            bindProject(viewModel.findProject(projectId));
        }
        String userType = PrefsManager.getInstance().getUserType();
        if (userType.equals("sup")) {
            binding.addPromoterButton.setVisibility(View.VISIBLE);
        } else {
            binding.addPromoterButton.setVisibility(View.GONE);
        }
        // After the start photo upload succeeds, the button switches to the end label and the
        // report buttons are enabled, matching the state updateReportButton gives a TYPE_START
        // row.
        viewModel.firstUploadStatus.observe(this, uploadStatus -> {
            if (uploadStatus) {
                binding.startExitButton.setText("\u067e\u0627\u06cc\u0627\u0646");
                binding.closeButton.setVisibility(View.GONE);
                binding.sendReportButton.setEnabled(true);
                binding.getReportsButton.setEnabled(true);
                AppUtils.showMessage("\u06af\u0632\u0627\u0631\u0634 \u062b\u0628\u062a \u0648\u0631\u0648\u062f");
            }
        });
        // After the end photo upload succeeds, the close state is shown and the screen is closed.
        viewModel.secondUploadStatus.observe(this, uploadStatus -> {
            if (uploadStatus) {
                AppUtils.showMessage("\u06af\u0632\u0627\u0631\u0634 \u062b\u0628\u062a \u062e\u0631\u0648\u062c");
                binding.startExitButton.setVisibility(View.GONE);
                binding.closeButton.setVisibility(View.VISIBLE);
                finish();
            }
        });
        // For a start report, stores a TYPE_START row dated today, only if no row exists yet for
        // the returned report id, so the button shows the end label next time. It then uploads
        // photoFile as a type 0 image.
        viewModel.firstReportResult.observe(this, reportResult -> {
            if (reportResult != null) {
                reportId = reportResult.getReportId();
                ReportSeen reportSeen = findReportSeen(reportId);
                if (reportSeen == null) {
                    reportSeen = new ReportSeen();
                    reportSeen.setProjectId(projectId);
                    reportSeen.setSeen(ReportSeen.SEEN_OK);
                    reportSeen.setType(ReportSeen.TYPE_START);
                    reportSeen.setReportId(reportId);
                    reportSeen.setDate(DateUtils.getCurrentDate());
                    ModelRepository.getInstance().getReportSeens().put(reportSeen);
                }
                photoFiles.clear();
                photoFiles.add(photoFile);
                viewModel.uploadImage(0, projectId + "", reportId + "", photoFiles);
            }
        });

        // For an end report, always stores a new TYPE_END row without looking up an existing one,
        // then uploads photoFile as a type 1 image.
        viewModel.secondReportResult.observe(this, reportResult -> {
            if (reportResult != null) {
                reportId = reportResult.getReportId();
                ReportSeen reportSeen = new ReportSeen();
                reportSeen.setProjectId(projectId);
                reportSeen.setSeen(ReportSeen.SEEN_OK);
                reportSeen.setType(ReportSeen.TYPE_END);
                reportSeen.setReportId(reportId);
                reportSeen.setDate(DateUtils.getCurrentDate());
                ModelRepository.getInstance().getReportSeens().put(reportSeen);
                photoFiles.clear();
                photoFiles.add(photoFile);
                viewModel.uploadImage(1, projectId + "", reportId + "", photoFiles);
            }
        });
        // Every button shares onClick, which compares the clicked view against each binding field.
        binding.closeButton.setOnClickListener(this);
        binding.startExitButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.addPromoterButton.setOnClickListener(this);
        binding.acceptProjectButton.setOnClickListener(this);
        binding.doNotAcceptButton.setOnClickListener(this);
        binding.sendReportButton.setOnClickListener(this);
        binding.getReportsButton.setOnClickListener(this);
    }

    /**
     * enableAutoManage ties the client to this activity's lifecycle with client id 0 and reports
     * unresolved failures to onConnectionFailed. A successful connect leads to onConnected and
     * then to requestLocationPermission.
     */
    public final synchronized void setupLocationClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.enableAutoManage(this, 0 /* clientId */, this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 261) {
                startLocationUpdates();
            } else if (requestCode == 207) {
                handleUserImageResult(requestCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For the start/end button: without the permission, it asks again (code 262) and shows a
     * message. With the permission but a failed settings check, it runs the permission and
     * settings path again. Otherwise the label decides: the end label opens the confirm dialog,
     * and the start label opens the camera only once latLng is known, so a tap before the first
     * fix does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.startExitButton) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                if (locationStatus != null && locationStatus.getStatusCode() != LocationSettingsStatusCodes.SUCCESS) {
                    requestLocationPermission();
                } else if (binding.startExitButton.getText().toString().equals("\u067e\u0627\u06cc\u0627\u0646")) {
                    AppUtils.playOpenSound();
                    AlertConfig alertConfig = new AlertConfig();
                    alertConfig.setTitle("\u062a\u0648\u062c\u0647");
                    alertConfig.setMessage("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u06a9 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u067e\u0631\u0648\u0698\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f");
                    alertConfig.setPositiveText("\u0645\u0627\u06cc\u0644\u0645");
                    alertConfig.setNegativeText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
                    alertConfig.setPositiveVisible(true);
                    alertConfig.setNegativeVisible(true);
                    alertConfig.setTitleIcon(R.drawable.ic_info_outline_black_24dp);
                    alertConfig.setPositiveIcon(R.drawable.ic_done_black_24dp);
                    alertConfig.setNegativeIcon(R.drawable.ic_close_black_24dp);
                    alertConfig.setTypeface(Fonts.typeface);
                    alertConfig.setListener(ProjectActivity.this);
                    dialog = new ConfirmDialog(ProjectActivity.this, alertConfig);
                    dialog.setCancelable(true);
                    dialog.show();
                } else if (binding.startExitButton.getText().toString().equals("\u0634\u0631\u0648\u0639")) {
                    if (latLng != null) {
                        startPhotoReport(0);
                    }
                }
            } else {
                ActivityCompat.requestPermissions(ProjectActivity.this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        262);
                AppUtils.showMessage("\u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u0628\u0627\u06cc\u062f \u062f\u0627\u062f\u0647 \u0634\u0648\u062f");
            }
        } else if (v == binding.closeButton) {
            // The close button only shows a message and changes no state.
            AppUtils.showMessage("\u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u0634\u062f\u0646 \u067e\u0631\u0648\u0698\u0647 \u0628\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f");
        } else if (v == binding.acceptProjectButton) {
            // The accept and decline buttons pass their string resource, which onProjectAccepted
            // compares against to choose its branch.
            viewModel.acceptProject(String.valueOf(projectId), getString(R.string.accept_project));
        } else if (v == binding.doNotAcceptButton) {
            viewModel.acceptProject(String.valueOf(projectId), getString(R.string.not_accept_project));
        } else if (v == binding.addPromoterButton) {
            Intent intent = new Intent(this, WorkerListActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        } else if (v == binding.sendReportButton) {
            Intent intent = null;
            // Project type 3 opens the link from the string resource in a browser chooser; every
            // other type opens SendReportActivity with the project id and type.
            if (projectType != null && projectType == 3) { // send report via browser
                String url = getString(R.string.porsesh_gari_link);
                Intent porseshGariIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent = Intent.createChooser(porseshGariIntent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0631\u0648\u0631\u06af\u0631");
            } else {
                intent = new Intent(this, SendReportActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectType", projectType);
            }
            startActivity(intent);
        } else if (v == binding.getReportsButton) {
            // Opens the report list for this project with type "all", user id -1 and the project's
            // updated-at value from the intent.
            Intent intent = new Intent(this, ReportListActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("type", "all");
            intent.putExtra("userId", -1L);
            intent.putExtra("project_updated_at", projectUpdatedAt);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViewModel, which reads and sets its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project);
        initViewModel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other outcome, a denial or a cancelled prompt, is not asked again at once: the
        // start button asks again when it is tapped.
        if (requestCode == 262 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }
}
