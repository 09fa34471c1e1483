/*
 * Displays one report and lets a supervisor confirm it. onCreate inflates the data-bound layout
 * and then calls initViews, which reads reportId, projectId and type from the intent, starts the
 * view model's load with this activity as listener, marks the stored seen record as seen, and
 * wires the switch and buttons. The view model answers through showReport, which fills the image
 * slider, description, date, product list and confirmation card, and through showConfirmed, which
 * closes the screen. reportSeen is assigned only after loadReport is started, so showReport reads
 * it only if the load completes after initViews has returned.
 */
package com.evbevik.view.report.show;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.binding.ActivityShowReportBinding;
import app.data.model.ReportSeenInfo;
import app.model.report.ReportBundle;
import app.model.report.ReportImagesResponse;
import app.model.report.ReportListResponse;
import app.report.adapter.EmptyStateItem;
import app.report.adapter.ProductReportAdapter;
import app.report.show.ShowReportListener;
import app.report.show.ShowReportViewModel;
import app.settings.ValueHolder;
import app.ui.dialog.ShowImageReportDialogFragment;
import app.util.AppUtils;
import app.util2.DateUtils;
import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.R;
import com.evbevik.components.slider.Slider;
import com.evbevik.models.ReportSeen;

public class ShowReportActivity extends AppCompatActivity implements ShowReportListener, View.OnClickListener {

    public ActivityShowReportBinding binding;
    public ShowReportViewModel viewModel;
    public ReportSeen reportSeen;

    /**
     * Filled from intent extras in initViews; Bundle.getLong gives 0 for a key that is absent from
     * a present bundle.
     */
    public Long reportId, projectId;
    public String type;

    @Override
    public void showReport(ReportBundle bundle) {
        ReportImagesResponse.ReportImagesData images = bundle.getReportImages();
        ReportListResponse.ProjectReport report = bundle.getProjectReport();

        if (reportSeen != null) {
            AppUtils.logError("reportSeen2 report_id: " + reportSeen.getReportId());

            // For normal reports, status 0 shows the confirmation card and status 2 hides it; any
            // other status keeps the visibility chosen in initViews. Other report types always
            // hide the card.
            if (reportSeen.getType() == ReportSeen.TYPE_REPORT_NORMAL) {
                if (report != null) {
                    if (report.getStatus() == 0) {
                        binding.linearLayout.setVisibility(View.VISIBLE);
                    } else if (report.getStatus() == 2) {
                        binding.linearLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.linearLayout.setVisibility(View.GONE);
            }
        }

        //Images
        if (images != null && images.getReportImages().size() >= 1) {
            // The slider is shown only when there is at least one image; a null images object or
            // an empty list hides it.
            binding.reportSlider.setVisibility(View.VISIBLE);
            Slider.init();
            EmptyStateItem emptyStateItem = new EmptyStateItem(
                    images.getReportImages());

            binding.reportSlider.setAdapter(emptyStateItem);
            binding.reportSlider.setInterval(10000);
            binding.reportSlider.setLoopSlides(true);
            // The click position indexes the same list given to the adapter, so tapping a slide
            // opens a dialog showing that image's path.
            binding.reportSlider.setOnSlideClickListener(
                    position -> ShowImageReportDialogFragment
                            .newInstance(images.getReportImages().get(position).getPath())
                            .show(getSupportFragmentManager(), null));

        } else {
            binding.reportSlider.setVisibility(View.GONE);
        }

        // Without a report (a failed request) nothing more can be shown.
        if (report == null) {
            AppUtils.showMessage("خطا در ارتباط با سرور");
            return;
        }

        //User description
        String userDesc = report.getUserDescription();
        // Only a null description hides the card; an empty string still shows it with blank text.
        if (userDesc != null) {

            binding.parentDescLayout.setVisibility(View.VISIBLE);
            binding.userDescription.setText(userDesc);

        } else {
            AppUtils.logError("response.getReport().getUserDescription() NULL");
            binding.parentDescLayout.setVisibility(View.GONE);
        }

        // Both the date and the hour come from updatedAt, which is split into its date part and
        // its time part.
        binding.reportDate.setText(DateUtils.formatDate(DateUtils.getDatePart(report.getUpdatedAt()), 100));
        binding.reportHour.setText(DateUtils.getTimePart(report.getUpdatedAt()));

        //Products Recycler
        if (report.getProjectProducts() != null && report.getProjectProducts().size() >= 1) {
            binding.productsRecycler.setVisibility(View.VISIBLE);
            binding.titleProducts.setVisibility(View.VISIBLE);
            ProductReportAdapter productReportAdapter = new ProductReportAdapter(report.getProjectProducts());
            binding.productsRecycler.setAdapter(productReportAdapter);
        } else {

            // The holder only carries the icon resource and text into the empty view that replaces
            // the hidden product list.
            ValueHolder valueHolder = new ValueHolder();
            valueHolder.setNumber(R.drawable.ic_shopping_basket_black_24dp);
            valueHolder.setText("محصولات خالی است");
            binding.productsRecycler.setVisibility(View.GONE);
            binding.emptyViewIcon.setImageResource(valueHolder.getNumber());
            binding.emptyViewName.setText(valueHolder.getText());
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.titleProducts.setVisibility(View.GONE);
        }

        //smooth scroll for recyclers
        binding.productsRecycler.setNestedScrollingEnabled(false);
        binding.productsRecycler.setFocusable(false);

        // Because the recycler cannot take focus, focus goes to the confirm layout instead of the
        // list, and the scroll view is then reset to the top.
        binding.parentConfirmLayout.requestFocus();

        //scroll to (0,0)
        binding.nestedScroll.scrollTo(0, 0);

    }

    @Override
    public void showConfirmed() {
        finish();
    }

    public final void initViews() {
        //get extras
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            reportId = bundle.getLong("reportId");
            projectId = bundle.getLong("projectId");
            type = bundle.getString("type");
        }

        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, so the listener is set again on each creation.
        viewModel = ViewModelProviders.of(this).get(ShowReportViewModel.class);
        viewModel.setListener(this);
        // projectId is turned into an int through its string form: 42 becomes "42" and then 42,
        // and a value outside the int range makes parseInt throw.
        viewModel.loadReport(reportId, Integer.parseInt("" + projectId));
        binding.setViewModel(viewModel);

        //look up the seen record of this report by its id
        reportSeen = ModelRepository.getInstance().getReportSeens()
                .query().equal(ReportSeenInfo.reportIdProperty, reportId).build().findFirst();


        // Only an unseen record is changed, and put writes it back to the local store so the
        // report counts as seen afterwards.
        if (reportSeen != null && reportSeen.getSeen() == ReportSeen.SEEN_NOT) {
            reportSeen.setSeen(ReportSeen.SEEN_OK);
            ModelRepository.getInstance().getReportSeens().put(reportSeen);
            AppUtils.logError("id=" + reportId + ", seen=" + reportSeen.getSeen());
        }

        //show or hide card by report type and user type
        if (type.equals("user") && PrefsManager.getInstance().getUserType().equals("sup")) {
            binding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout.setVisibility(View.GONE);
        }

        // While the switch is off, the confirm button and description field stay disabled, so a
        // confirmation can only be sent after the switch is turned on.
        binding.reportSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    binding.confirmButton.setEnabled(isChecked);
                    binding.descriptionField.setEnabled(isChecked);
                });

        binding.confirmButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        binding.nestedScroll.fullScroll(ScrollView.FOCUS_UP);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.confirmButton) {
            // Both ids are sent as strings, and a null description text is sent as an empty
            // string.
            viewModel.checkReportStatus("" + projectId, "" + reportId,
                    binding.descriptionField.getText() != null ?
                            binding.descriptionField.getText().toString() : "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which uses it throughout.
        binding = DataBindingUtil.setContentView(ShowReportActivity.this, R.layout.activity_show_report);
        initViews();
    }
}
