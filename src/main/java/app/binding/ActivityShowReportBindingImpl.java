/*
 * Concrete binding for the report-viewing layout. It maps 22 view slots, keeps the root
 * CoordinatorLayout in its own field, and binds one value: the loading overlay's visibility, taken
 * from the view model's ObservableField. setViewModel sets bit 4 and requests a rebind.
 * executeBindings then reads the field and registers it in observable slot 0, so later changes
 * arrive through onFieldChange and onVisibilityChange as bit 1; it then applies the value with
 * setVisibility. invalidateAll sets bit 8, which is also inside the mask, so the first pass
 * performs that read. setVariable routes ID 7 to the view model and ID 4 to setAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evbevik.R;
import com.evbevik.components.slider.Slider;

import app.report.adapter.ReportAdapter;
import app.report.show.ShowReportViewModel;

public class ActivityShowReportBindingImpl extends ActivityShowReportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Values are bindings-array slots. Slot 0 (root) and slot 1 (loading overlay) are found by
        // binding tag. The array size 22 must exceed the largest slot, 21.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_show_report_toolbar, 2);
        viewsWithIds.put(R.id.name_toolbar, 3);
        viewsWithIds.put(R.id.activity_show_report_back, 4);
        viewsWithIds.put(R.id.activity_show_report_nested_scroll, 5);
        viewsWithIds.put(R.id.activity_show_report_linear_layout, 6);
        viewsWithIds.put(R.id.report_slider, 7);
        viewsWithIds.put(R.id.activity_show_report_no_image, 8);
        viewsWithIds.put(R.id.report_hour, 9);
        viewsWithIds.put(R.id.report_date, 10);
        viewsWithIds.put(R.id.activity_show_report_parent_desc, 11);
        viewsWithIds.put(R.id.activity_show_report_tv_user_description, 12);
        viewsWithIds.put(R.id.activity_show_report_tv_title_products, 13);
        viewsWithIds.put(R.id.report_rv_products, 14);
        viewsWithIds.put(R.id.empty_view, 15);
        viewsWithIds.put(R.id.empty_view_icon, 16);
        viewsWithIds.put(R.id.empty_view_name, 17);
        viewsWithIds.put(R.id.activity_show_report_parent_confirm, 18);
        viewsWithIds.put(R.id.activity_show_report_switch, 19);
        viewsWithIds.put(R.id.activity_show_report_edt_description, 20);
        viewsWithIds.put(R.id.activity_show_report_btn_confirm, 21);
    }

    /**
     * Bits: 1 means the loading-visibility field changed, 4 means viewModel was replaced, and 8
     * means a full invalidate.
     */
    public long dirtyFlags;
    @NonNull
    public final CoordinatorLayout container;

    public ActivityShowReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }

    public ActivityShowReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, used for the
        // loading-visibility field.
        super(bindingComponent, root, 1, (LinearLayoutCompat)bindings[1], (AppCompatImageView)bindings[4], (Button)bindings[21], (AppCompatEditText)bindings[20], (LinearLayoutCompat)bindings[6], (NestedScrollView)bindings[5], (MaterialCardView)bindings[8], (LinearLayoutCompat)bindings[18], (MaterialCardView)bindings[11], (SwitchMaterial)bindings[19], (RelativeLayout)bindings[2], (TextView)bindings[13], (TextView)bindings[12], (MaterialCardView)bindings[15], (AppCompatImageView)bindings[16], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[3], (TextView)bindings[10], (TextView)bindings[9], (RecyclerView)bindings[14], (Slider)bindings[7]);
        // All bits are set here until invalidateAll replaces them with 8.
        this.dirtyFlags = -1L;
        // Clears the binding tags of the two views found by tag, the overlay and the root.
        this.loadingLayout.setTag(null);
        // The root is kept in this subclass field rather than passed to the base constructor.
        this.container = ((CoordinatorLayout)bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ShowReportViewModel viewModel) {
        this.viewModel = viewModel;
        // Taken under the same lock that executeBindings uses to read and clear the flags.
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 7 must stay the ID that setVariable maps to viewModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for observable slot 0. Only field ID 0 sets bit 1 and returns
     * true, which asks for a rebind; any other ID returns false and leaves the flags untouched.
     */
    public final boolean onVisibilityChange(ObservableField<Integer> visibility, int fieldId) {
        if (fieldId == 0)

            synchronized (this)
            {
                this.dirtyFlags |= 1L;

                return true;
            }

        return false;
    }

    @Override
    public void executeBindings()
    {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs concurrently.
        ShowReportViewModel viewModel = this.viewModel;
        // 13 = 1|4|8, so a field change, a new view model or a full invalidate all trigger a fresh
        // read. For example, after only setViewModel the flags are 4, and 4&13=4.
        long reportFlags = flags & 13L;
        int visible = 0;
        ObservableField<Integer> visibility = null;
        if (reportFlags != 0L) {
            if (viewModel != null)
                visibility = viewModel.getLoadingVisibility();

            // Registers the current field in slot 0 in place of any earlier one. When the model is
            // null, nothing is observed in that slot.
            updateRegistration(0, visibility);
            Integer value = null;
            if (visibility != null)
                value = visibility.get();
            // A null view model, field or value unboxes to 0, which is View.VISIBLE, so the loading
            // overlay is shown.
            visible = ViewDataBinding.safeUnbox(value);
        }
        // Skipped when no bit in the mask is set, so the overlay keeps its last visibility.
        if (reportFlags != 0L)
            this.loadingLayout.setVisibility(visible);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which drops any pending bits. Because 8 is inside mask 13, the full pass
            // still rereads the field.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the loading-visibility field.
        switch (localFieldId) {
            case 0:
                return onVisibilityChange((ObservableField)object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 4 is cast to ReportAdapter and passed to setAdapter, and ID 7 to setViewModel; both
        // return true. Any other ID returns false.
        if (4 == variableId)
            setAdapter((ReportAdapter)variable);
        else if (7 == variableId)
            setViewModel((ShowReportViewModel)variable);
        else
            return false;
        return true;
    }

    public void setAdapter(@Nullable ReportAdapter adapter) {}
}
