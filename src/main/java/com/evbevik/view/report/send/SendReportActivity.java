/*
 * Collects a report for a project and sends it through SendReportViewModel in two steps. The
 * report holds photos taken on a camera screen, chosen products, a description and the device
 * location. onCreate connects a Google API client; onConnected then checks the location, camera
 * and storage permissions and starts high-accuracy location updates that keep locationText
 * current. Pressing send checks location settings, permissions and rules tied to projectType, then
 * sends the details. showSendSuccess uploads the photos with the returned report id, and
 * showStatusMessage closes the screen once that upload succeeds. An accelerometer listener counts
 * quick orientation flips and only logs them.
 */
package com.evbevik.view.report.send;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ActivitySendReportBinding;
import app.data.model.ApiResponse;
import app.model.report.ReportSubmitResponse;
import app.report.send.SendReportListener;
import app.report.send.SendReportViewModel;
import app.ui.adapter.SendReportPhotoAdapter;
import app.ui.adapter.ProductReportAdapter;
import app.util.AppUtils;
import app.util2.FieldValidator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.evbevik.R;
import com.evbevik.models.project.ProjectProductPivot;
import com.evbevik.view.profile.CameraXProfileCartMelliActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the client callbacks, the location and sensor listeners, and the product and
 * view-model listeners, so all of them report into this one instance.
 */
public class SendReportActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ProductReportAdapter.ReportListener, SendReportListener, View.OnClickListener, SensorEventListener {

    public ActivitySendReportBinding binding;

    public SendReportPhotoAdapter photoAdapter;
    public SendReportViewModel viewModel;
    /**
     * Replaced whole by onReportsChanged; its values become the tags sent with the report.
     */
    public HashMap<String, String> selectedProducts = new HashMap<>();
    /**
     * Holds "latitude,longitude" from the latest update. It stays null until onLocationChanged
     * gets a fix and is sent exactly as stored.
     */
    public String locationText;
    public Long projectId;
    public Long projectType;
    public GoogleApiClient apiClient;
    public Location location;
    /**
     * Status of the last location settings check. It is null until the first check returns, and
     * while null it does not block sending.
     */
    public Status locationStatus;
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Starts at -1 and is reset to 0 by the first accelerometer event; see onSensorChanged.
     */
    public int rotationCount;
    public long startTime;
    public long currentTime;
    public long elapsedTime;
    public boolean isVertical;
    public boolean isHorizontal;

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The permission check waits for the connection because startLocationUpdates does nothing
        // on a client that is not connected.
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

        AppUtils.logError("onConnectionSuspended: " + i);
    }

    @Override
    public void onLocationChanged(Location location) {

        this.location = location;
        if (this.location != null) {
            // For example, latitude 12.5 and longitude 3.25 give "12.5,3.25".
            locationText = this.location.getLatitude() + "," + this.location.getLongitude();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AppUtils.logError("onConnectionFailed: " + connectionResult.getErrorCode());

    }

    @Override
    public void onReportsChanged(HashMap<String, String> reports) {

        // Stores the map reference the product adapter passes in; send reads its values as tags.
        selectedProducts = reports;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            binding.progressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSendSuccess(ReportSubmitResponse response) {
        AppUtils.logError("SendReportActivity; onSendFirstRequest; status: " + response.getStatus());
        AppUtils.logError("SendReportActivity; onSendFirstRequest; msg   : " + response.getMessage());
        // Only status 1 with the exact message "success" counts. Photos go up only after the
        // details were accepted, using the report id the server returned.
        if (response.getStatus() == 1 && response.getMessage().equals("success")) {
            for (File file : photoAdapter.getPhotos()) {
                AppUtils.logError("SendReportActivity; onSendFirstRequest; photo: " + file.getAbsolutePath());
            }
            int reportId = response.getReportId();
            // The photo list may be empty here, since only type 4 requires a photo before sending.
            viewModel.uploadReportFiles(projectId + "", reportId + "", photoAdapter.getPhotos());
        }

    }

    @Override
    public void showStatusMessage(ApiResponse response) {

        AppUtils.logError("SendReportActivity; onUploadPhotos; status: " + response.getStatus());
        AppUtils.logError("SendReportActivity; onUploadPhotos; msg   : " + response.getMessage());
        // Success of the photo upload ends the flow by closing the screen.
        if (response.getStatus() == 1 && response.getMessage().equals("success")) {
            AppUtils.showMessage("گزارش با موفقیت ارسال شد");
            finish();
        } else {
            String message;
            // Statuses -3, -2 and -5 each get their own message; any other failure returns without
            // showing anything.
            if (response.getStatus() == -3) {
                message = "محصولات ارسال نشده است";
            } else if (response.getStatus() == -2) {
                message = "محتوای گزارش مشکل دارد";
            } else if (response.getStatus() == -5) {
                message = "تصاویر گزارش خالی می باشد";
            } else {
                return;
            }
            AppUtils.showMessage(message);
        }
    }

    @Override
    public void showError(String msg) {
        // The user always sees the same fixed text; the error detail goes only to the log.
        AppUtils.showMessage("مشکل در برقراری ارتباط با سرور");
        AppUtils.logError("SendReportActivity; error: " + msg);
    }

    @Override
    public void showPhotosProgressText() {

        binding.progressText.setText("در حال ارسال تصاویر گزارش");
    }

    @Override
    public void showDetailsProgressText() {

        binding.progressText.setText("در حال ارسال محصولات و توضیحات");
    }

    public final void checkPermissions() {
        AppUtils.logError("checkPermissions");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // If any one of the three permissions is missing, all three are requested together
            // with request code 2, and the answer arrives in onRequestPermissionsResult.
            if (locationPermission != PackageManager.PERMISSION_GRANTED ||
                    cameraPermission != PackageManager.PERMISSION_GRANTED ||
                    storagePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SendReportActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else {
                startLocationUpdates();
            }
        } else {
            // Below API 23, permissions are granted at install time, so updates start directly.
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Whatever the outcome (request code 2, or 16 and 17), nothing is asked again at once;
        // startLocationUpdates starts updates only if the location permission is now granted.
        startLocationUpdates();
    }

    public final void startLocationUpdates() {
        // Nothing happens until the client is connected; onConnected comes back here through
        // checkPermissions.
        if (apiClient != null && apiClient.isConnected()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Seeds location with the last known fix. This does not set locationText, which
                // only onLocationChanged fills.
                location = LocationServices.FusedLocationApi.getLastLocation(apiClient);

                LocationRequest request = new LocationRequest();
                // Intervals of 0 ask for updates as fast as the provider can deliver them.
                request.setInterval(0);
                request.setFastestInterval(0);
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(request);
                builder.setAlwaysShow(true);

                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
                // The settings check completes asynchronously. Its status is stored so onClick can
                // block sending until location settings are satisfied.
                LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(result -> {
                    locationStatus = result.getStatus();
                    switch (locationStatus.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            if (ContextCompat.checkSelfPermission(SendReportActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                            }
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Opens the system settings dialog; its result returns to
                                // onActivityResult with request code 1.
                                locationStatus.startResolutionForResult(SendReportActivity.this, 1);
                            } catch (IntentSender.SendIntentException e) {
                                AppUtils.logError("IntentSender.SendIntentException: " + e.getMessage());

                            }
                            break;
                        default:
                            break;
                    }
                });
            }
        }
    }

    public final void openCamera() {
        Intent intent = new Intent(SendReportActivity.this, CameraXProfileCartMelliActivity.class);
        // Request code 207 routes the camera screen's result to handleCameraResult.
        startActivityForResult(intent, 207);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. A declined location dialog leaves the non-success status
        // in place, so the next send press calls checkPermissions again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { /* Closed from Location Services Dialog */
                startLocationUpdates();
            } else if (requestCode == 207) {
                handleCameraResult(requestCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void handleCameraResult(int requestCode, Intent data) {
        if (requestCode == 207) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The camera screen returns the photo as a serializable File under the key "file";
                // a missing bundle or file adds nothing.
                File photo = (File) bundle.getSerializable("file");
                if (photo != null) {
                    AppUtils.logError("size of report_photo is " + photo.length());
                    photoAdapter.addPhoto(photo);
                }
            }
        }
    }

    public final synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-management binds the client to this activity's lifecycle with client id 0 and
        // routes connection failures to this listener.
        builder.enableAutoManage(this, 0, this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        apiClient.connect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_report);
        viewModel = ViewModelProviders.of(SendReportActivity.this).get(SendReportViewModel.class);
        viewModel.setListener(this);
        // -1 marks that no accelerometer event has arrived yet; the first event resets the count
        // to 0, and timing starts on the next one.
        rotationCount = -1;

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // This listener is removed in onDestroy.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getLongExtra("projectId", 0L);
            projectType = getIntent().getLongExtra("projectType", 0L);
        }
        AppUtils.logError("projectType: " + projectType);
        if (projectType == 3L || projectType == 4L) {
            binding.productTitle.setVisibility(View.GONE);
            binding.productSubtitle.setVisibility(View.GONE);
            binding.productsList.setVisibility(View.GONE);
        } else {
            binding.productTitle.setVisibility(View.VISIBLE);
            binding.productSubtitle.setVisibility(View.VISIBLE);
            binding.productsList.setVisibility(View.VISIBLE);
        }
        ProductReportAdapter productReportAdapter = new ProductReportAdapter();
        productReportAdapter.setListener(this);
        // Builds the product list once, resolving each project pivot to its product by id.
        List<ProjectProductPivot> projectProductPivots = viewModel.getProjectProducts(projectId);
        for (ProjectProductPivot pivot : projectProductPivots) {
            productReportAdapter.addProduct(viewModel.getProduct(pivot.getProductId()));
        }
        binding.setProductAdapter(productReportAdapter);
        // Connecting leads to onConnected, then the permission check, then location updates.
        buildApiClient();
        // Shows the photos three per row.
        binding.photosList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new SendReportPhotoAdapter();
        binding.setPhotoAdapter(photoAdapter);
        binding.backButton.setOnClickListener(this);
        binding.addPhotoButton.setOnClickListener(this);
        binding.sendLayout.setOnClickListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            // Detect whether phone is horizontal or vertical
            if (rotationCount == 0) {
                // The timer restarts only on an event that sees a count of 0, so each timing
                // window begins right after a reset.
                startTime = System.currentTimeMillis();
            }
            // Uses a threshold of 5 on raw accelerometer values; for example x=9.8, y=0.3 counts
            // as horizontal. The isHorizontal flag keeps repeated events in the same pose from
            // counting twice.
            if (Math.abs(x) > 5 && Math.abs(y) < 5 && !isHorizontal) {
                isVertical = false;
                isHorizontal = true;
                rotationCount++;
                AppUtils.logError("horizontal");
            }
            // Counts a vertical pose only when coming from another pose, for example x=0.2, y=9.7
            // after a horizontal reading.
            if (Math.abs(x) < 5 && Math.abs(y) > 5 && !isVertical) {
                isVertical = true;
                isHorizontal = false;
                rotationCount++;
                AppUtils.logError("vertical");
            }

            currentTime = System.currentTimeMillis();
            elapsedTime = currentTime - startTime;
            // Two flips within 1000 ms are logged and the count resets. With 0 or 1 flips inside
            // 1000 ms the method returns and keeps counting. Past 1000 ms with fewer than 2 flips
            // the count resets. The first event sees startTime 0, so its elapsed time is huge and
            // it resets straight away.
            if (!(elapsedTime > 1000 && rotationCount < 2)) {
                if (elapsedTime <= 1000 && rotationCount == 2) {
                    AppUtils.logError("Rotated twice in t <= 1000ms");
                } else if (rotationCount <= 2) {
                    return;
                }
            }
            rotationCount = 0;

        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.addPhotoButton) {
            if (ContextCompat.checkSelfPermission(SendReportActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SendReportActivity.this, new String[]{Manifest.permission.CAMERA}, 16);
                AppUtils.showMessage("مجوز دسترسی به دوربین باید داده شود");
                return;
            }
            if (ContextCompat.checkSelfPermission(SendReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SendReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
                AppUtils.showMessage("مجوز دسترسی به حافظه باید داده شود");
                return;
            }
            openCamera();
        } else if (view == binding.backButton) {
            finish();
        } else if (view == binding.sendLayout) {
            // A settings check that did not succeed blocks sending and reruns the permission and
            // location flow.
            if (locationStatus != null && locationStatus.getStatusCode() != LocationSettingsStatusCodes.SUCCESS) {
                checkPermissions();
                return;
            }
            if (ContextCompat.checkSelfPermission(SendReportActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SendReportActivity.this, new String[]{Manifest.permission.CAMERA}, 16);
                AppUtils.showMessage("مجوز دسترسی به دوربین باید داده شود");
                return;
            }

            if (ContextCompat.checkSelfPermission(SendReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SendReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
                AppUtils.showMessage("مجوز دسترسی به حافظه باید داده شود");
                return;
            }
            // Type 4 needs at least one photo before anything is sent.
            if (projectType == 4L && photoAdapter.getPhotos().size() == 0) {
                AppUtils.showMessage("حداقل باید یک تصویر از گزارش انتخاب شده باشد");
                return;
            }
            // Only the map's values are sent as tags; its keys are dropped.
            List<String> tags = new ArrayList<>(selectedProducts.values());
            // Every type other than 4 needs at least one chosen product.
            if (projectType != 4L && tags.size() == 0) {
                AppUtils.showMessage("حداقل باید یک محصول انتخاب شده باشد");
                return;
            }

            // Nothing is sent unless the description passes validation.
            if (FieldValidator.validateDescription(binding.descriptionField)) {
                if (projectType == 4L) {
                    // Type 4 is sent without tags. A null description becomes an empty string, and
                    // locationText is sent even if it is still null.
                    viewModel.sendReport(projectId + "",
                            binding.descriptionField.getText() != null ? binding.descriptionField.getText().toString() : "",
                            locationText);
                } else {
                    viewModel.sendReportWithTags(projectId + "",
                            binding.descriptionField.getText() != null ? binding.descriptionField.getText().toString() : "",
                            locationText,
                            tags);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The accelerometer stops reporting to this screen once it is gone.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
