/*
 * Declares the public face of a data-binding class for a report-sending screen: final fields for
 * the screen's views, two bindable adapter variables, and abstract setters for them. A subclass
 * finds the views, passes them to the constructor, and implements the setters. Each setter stores
 * an adapter and schedules a rebind that applies it to the matching list. Callers read views
 * through the final fields and change adapters only through the setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SendReportPhotoAdapter;
import app.ui.adapter.ProductReportAdapter;

public abstract class ActivitySendReportBinding extends ViewDataBinding{

    /**
     * Implemented by the subclass. Passing null is accepted and leads the next binding pass to set
     * the photo list's adapter to null.
     */
    public abstract void setPhotoAdapter(@Nullable SendReportPhotoAdapter photoAdapter);

    public abstract void setProductAdapter(@Nullable ProductReportAdapter productAdapter);

    /**
     * Read by executeBindings when the adapters are applied. Assign through setPhotoAdapter or
     * setProductAdapter so the change is marked dirty and a rebind is scheduled.
     */
    @Bindable
    public SendReportPhotoAdapter photoAdapter;
    /**
     * Same rule as photoAdapter: assign through setProductAdapter so the product list picks up the
     * change.
     */
    @Bindable
    public ProductReportAdapter productAdapter;

    /**
     * Each view reference is set once in the constructor and never reassigned. The subclass
     * supplies it from its slot array.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayoutCompat addPhotoButton;
    @NonNull
    public final AppCompatEditText descriptionField;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final LinearLayoutCompat progressLayout;
    @NonNull
    public final RecyclerView photosList;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final RelativeLayout sendLayout;
    @NonNull
    public final AppCompatTextView productSubtitle;
    @NonNull
    public final AppCompatTextView productTitle;
    @NonNull
    public final TextView progressText;

    /**
     * Arguments are positional, and several share a type (two LinearLayoutCompat, two
     * RecyclerView, two AppCompatTextView), so a swapped order still compiles but stores the wrong
     * view in a field.
     */
    public ActivitySendReportBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, LinearLayoutCompat addPhotoButton, AppCompatEditText descriptionField, CoordinatorLayout container, LinearLayoutCompat progressLayout, RecyclerView photosList, RecyclerView productsList, RelativeLayout sendLayout, AppCompatTextView productSubtitle, AppCompatTextView productTitle, TextView progressText, FrameLayout containerFrame) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.addPhotoButton = addPhotoButton;
        this.descriptionField = descriptionField;
        this.container = container;
        this.progressLayout = progressLayout;
        this.photosList = photosList;
        this.productsList = productsList;
        this.sendLayout = sendLayout;
        this.productSubtitle = productSubtitle;
        this.productTitle = productTitle;
        this.progressText = progressText;
    }
}
