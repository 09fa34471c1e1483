/*
 * Declares the public face of a data-binding class for a report-viewing screen: final fields for
 * its views, plus a bindable view model with an abstract setter. The subclass passes the views in
 * through the constructor, implements setViewModel, and uses the model to drive the loading
 * overlay. Views are stored once and never reassigned. The view model changes only through the
 * setter, so a rebind follows each change.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evbevik.components.slider.Slider;

import app.report.show.ShowReportViewModel;

public abstract class ActivityShowReportBinding extends ViewDataBinding{


    /**
     * Assign through setViewModel so the loading visibility is read again on the next binding pass.
     */
    @Bindable
    public ShowReportViewModel viewModel;

    /**
     * Implemented by the subclass. A null model is allowed; on the next pass no loading field is
     * read and the visibility value falls back to 0.
     */
    public abstract void setViewModel(@Nullable ShowReportViewModel viewModel);

    /**
     * This is the loading overlay whose visibility the subclass binds to the view model.
     */
    @NonNull
    public final LinearLayoutCompat loadingLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final AppCompatEditText descriptionField;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final LinearLayoutCompat parentConfirmLayout;
    @NonNull
    public final MaterialCardView parentDescLayout;
    @NonNull
    public final SwitchMaterial reportSwitch;
    @NonNull
    public final TextView titleProducts;
    @NonNull
    public final TextView userDescription;
    @NonNull
    public final TextView reportDate;
    @NonNull
    public final TextView reportHour;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final Slider reportSlider;
    @NonNull
    public final MaterialCardView noImageCard;
    @NonNull
    public final MaterialCardView emptyView;
    @NonNull
    public final AppCompatImageView emptyViewIcon;
    @NonNull
    public final AppCompatTextView emptyViewName;

    /**
     * Arguments are positional, and many share a type: four TextView, three MaterialCardView,
     * three LinearLayoutCompat, two AppCompatImageView and two AppCompatTextView. A swapped order
     * still compiles but stores the wrong view in a field.
     */
    public ActivityShowReportBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat loadingLayout, AppCompatImageView backButton, Button confirmButton, AppCompatEditText descriptionField, LinearLayoutCompat linearLayout, NestedScrollView nestedScroll, MaterialCardView noImageCard, LinearLayoutCompat parentConfirmLayout, MaterialCardView parentDescLayout, SwitchMaterial reportSwitch, RelativeLayout container, TextView titleProducts, TextView userDescription, MaterialCardView emptyView, AppCompatImageView emptyViewIcon, AppCompatTextView emptyViewName, AppCompatTextView title, TextView reportDate, TextView reportTime, RecyclerView productsRecycler, Slider reportSlider) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.descriptionField = descriptionField;
        this.linearLayout = linearLayout;
        this.nestedScroll = nestedScroll;
        this.parentConfirmLayout = parentConfirmLayout;
        this.parentDescLayout = parentDescLayout;
        this.reportSwitch = reportSwitch;
        this.titleProducts = titleProducts;
        this.userDescription = userDescription;
        this.reportDate = reportDate;
        // The parameter is named reportTime, but its value lands in reportHour.
        this.reportHour = reportTime;
        this.productsRecycler = productsRecycler;
        this.reportSlider = reportSlider;
        this.noImageCard = noImageCard;
        this.emptyView = emptyView;
        this.emptyViewIcon = emptyViewIcon;
        this.emptyViewName = emptyViewName;
    }
}
