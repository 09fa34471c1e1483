/*
 * Shows a dialog that assigns a promoter, given by a phone number, to one of a project's
 * locations. onCreate reads projectId from the arguments, and onViewCreated fills a spinner with
 * that project's locations; the spinner's selection callback stores the chosen location's id.
 * Tapping submit validates the phone, rewrites it with a country prefix and hands it to
 * AddPromoterViewModel. That view model reports back through AddPromoterView: showLoading toggles
 * the progress bar, and showResult shows a message for each known status and notifies the host on
 * success. onAttach requires the host context to implement OnAddPromoterListener.
 */
package app.promoter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.ui.adapter.LocationSpinnerAdapter;
import app.binding.FragmentAddPromoterBinding;
import app.data.model.ApiResponse;
import app.util.AppUtils;
import app.util2.FieldValidator;

import com.evbevik.R;
import com.evbevik.models.project.Location;
import com.evbevik.models.project.ProjectLocationPivot;

import java.util.ArrayList;
import java.util.List;

public class AddPromoterDialog extends DialogFragment implements View.OnClickListener, AddPromoterView, AdapterView.OnItemSelectedListener {

    /**
     * Stays null when the fragment has no arguments; it is later passed to both the location query
     * and the request.
     */
    public Long projectId;
    /**
     * Holds the id of the last spinner row reported as selected, and stays null until a selection
     * is reported.
     */
    public Long selectedLocationId;
    public FragmentAddPromoterBinding binding;
    public AddPromoterViewModel viewModel;
    public LocationSpinnerAdapter locationAdapter;
    /**
     * The host context, set in onAttach; showResult calls it on success.
     */
    public OnAddPromoterListener listener;

    public interface OnAddPromoterListener {
        void onPromoterAdded(String message);
    }

    public static AddPromoterDialog newInstance(Long projectId) {
        Bundle args = new Bundle();
        // putLong takes a primitive, so projectId must not be null here.
        args.putLong("projectId", projectId);
        AddPromoterDialog fragment = new AddPromoterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showResult(ApiResponse response) {
        AppUtils.logError("AddPromoterDialogFragment; message: " + response.getMessage());
        AppUtils.logError("AddPromoterDialogFragment; status: " + response.getStatus());
        // Both checks must hold: status 1 with any message other than "success" falls through to
        // the else branch and keeps the dialog open. Statuses -2, -4 and -5 only show a message,
        // and all four handled cases then dismiss.
        if (response.getMessage().equals("success") && response.getStatus() == 1) {
            AppUtils.showMessage("\u062b\u0628\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
            listener.onPromoterAdded("success");
        } else if (response.getStatus() == -2) {
            AppUtils.showMessage("\u067e\u0631\u0648\u0645\u0648\u062a\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0642\u0628\u0644\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a");
        } else if (response.getStatus() == -4) {
            AppUtils.showMessage("\u067e\u0631\u0648\u0645\u0648\u062a\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
        } else if (response.getStatus() == -5) {
            AppUtils.showMessage("\u0645\u06a9\u0627\u0646 \u062a\u062e\u0635\u06cc\u0635 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a");
        } else {
            // any other status leaves the dialog open
            return;
        }

        dismissAllowingStateLoss();


    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the other views
            // do not shift.
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (OnAddPromoterListener) context;
        } catch (ClassCastException e) {
            // Rethrows with a clearer message so a host that does not implement the interface
            // fails at attach time.
            throw new ClassCastException(context.toString() + " must implement OnAddPromoterListener");
        }
    }

    @Override
    public void onClick(View v) {

        // Only a click on the submit button submits. The listener is registered on nothing else.
        if (v == binding.submitButton) {
            if (binding.phoneField.getText() != null) {
                String phone = binding.phoneField.getText().toString();
                // When validatePhone returns false for the field, no request is sent.
                if (FieldValidator.validatePhone(binding.phoneField)) {
                    // drop the leading zero and prefix the country code
                    if (phone.substring(0, 1).equals("0")) {
                        phone = phone.substring(1);
                    }
                    // selectedLocationId is sent as it is, so it may be null when the spinner has
                    // reported no selection.
                    viewModel.addPromoter(projectId, selectedLocationId, "98" + phone);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 when the arguments exist but lack this key.
            projectId = getArguments().getLong("projectId");
            AppUtils.logError("projectId in AddPromoterDialogFragment: " + projectId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_addpromoter_dialog, container, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window.requestFeature is only accepted before the window gets its content, so the
            // title bar is removed here, before this view is placed in the dialog.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.logError("location spinner in dialog add promoter: " + id);
        // The id is whatever LocationSpinnerAdapter reports for the row, and it is used as the
        // location id for the request.
        selectedLocationId = id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        viewModel = ViewModelProviders.of(this).get(AddPromoterViewModel.class);
        // Without this the view model has no view, so loading and result callbacks would be
        // skipped.
        viewModel.attachView(this);

        List<Location> locations = new ArrayList<>();
        if (getContext() != null) {
            // Each pivot is resolved to its Location, and the adapter wraps the same growing list,
            // so after the loop it holds every location; with no pivots or no context,
            // locationAdapter keeps its previous value.
            for (ProjectLocationPivot o : viewModel.getProjectLocations(projectId)) {
                locations.add(viewModel.getLocation(o.getLocationId()));
                locationAdapter = new LocationSpinnerAdapter(getContext(), R.layout.layout_location_row, locations);
            }
        }

        binding.setSpinnerItems(locationAdapter);
        binding.spinner.setOnItemSelectedListener(this);
        // Submit is the only view given this click listener, which is why onClick checks only for
        // it.
        binding.submitButton.setOnClickListener(this);
    }

}
