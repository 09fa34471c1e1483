/*
 * Concrete binding for the report-sending layout. It locates the screen's views into a twelve-slot
 * array, hands them to the base class, and keeps the two adapters in sync with their
 * RecyclerViews. Setters record a dirty bit under the object lock, notify listeners and request a
 * rebind. executeBindings later takes and clears the bits in one locked step and calls setAdapter
 * only for the lists whose bits are set. invalidateAll sets bit 4, which makes the first pass set
 * both adapters. setVariable routes variable IDs 1 and 4 to the photo and product setters.
 */
package app.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SendReportPhotoAdapter;
import app.ui.adapter.ProductReportAdapter;

import com.evbevik.R;

public class ActivitySendReportBindingImpl extends ActivitySendReportBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slots 0 to 2 are not listed because
        // those views are found by their binding tags instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_send_report_back, 3);
        viewsWithIds.put(R.id.activity_send_report_btn_add_photo, 4);
        viewsWithIds.put(R.id.activity_send_report_tv_product_title, 5);
        viewsWithIds.put(R.id.activity_send_report_tv_product_sub_title, 6);
        viewsWithIds.put(R.id.activity_send_report_edt_description, 7);
        viewsWithIds.put(R.id.activity_send_report_send, 8);
        viewsWithIds.put(R.id.activity_send_report_progress, 9);
        viewsWithIds.put(R.id.activity_send_report_tv_progress, 10);
        viewsWithIds.put(R.id.container, 11);
    }

    /**
     * Bits: 1 means photoAdapter changed, 2 means productAdapter changed, and 4 means a full
     * invalidate.
     */
    public long dirtyFlags;

    public ActivitySendReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is one more than the largest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    public ActivitySendReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, slots 1 and 2 are the photo and product lists, and slot 11
        // is passed as the frame argument.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (LinearLayoutCompat)bindings[4], (AppCompatEditText)bindings[7], (CoordinatorLayout)bindings[0], (LinearLayoutCompat)bindings[9], (RecyclerView)bindings[1], (RecyclerView)bindings[2], (RelativeLayout)bindings[8], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5], (TextView)bindings[10], (FrameLayout)bindings[11]);
        // All bits are set here until invalidateAll below replaces them with 4, so
        // hasPendingBindings is true in between.
        this.dirtyFlags = -1L;
        // Clears the tags used to find slots 0 to 2, so they do not remain behind as ordinary view
        // tags.
        this.container.setTag(null);
        this.photosList.setTag(null);
        this.productsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProductAdapter(@Nullable ProductReportAdapter productAdapter) {
        this.productAdapter = productAdapter;
        // The lock guards only the flags. executeBindings reads and clears them under the same
        // lock, so a bit set during a pass survives for the next one.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 4 must stay the ID that setVariable maps to productAdapter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPhotoAdapter(@Nullable SendReportPhotoAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 1 is the ID that setVariable maps to photoAdapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both adapters are read into locals once, so the two checks below apply the same values.
        SendReportPhotoAdapter photoAdapter = this.photoAdapter;
        ProductReportAdapter productAdapter = this.productAdapter;
        // 6 = 2|4 and 5 = 1|4, so a full invalidate sets both adapters. After only setPhotoAdapter
        // the flags are 1: 1&5=1 and 1&6=0, so only photosList is touched.
        long reportFlags = flags & 6L;

        if ((flags & 5L) != 0L)
            this.photosList.setAdapter(photoAdapter);
        if (reportFlags != 0L)
            this.productsList.setAdapter(productAdapter);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True while any bit is set, including the -1 that the constructor sets.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending bits 1 and 2. Bit 4 alone still sets
            // both adapters, because executeBindings masks with 5 and 6.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // The casts are unchecked: a value of the wrong type for ID 1 or 4 throws
        // ClassCastException.
        if (1 == variableId)
            setPhotoAdapter((SendReportPhotoAdapter)variable);
        else if (4 == variableId)
            setProductAdapter((ProductReportAdapter)variable);
        else
            handled = false;
        // false tells the caller the ID matches no variable of this layout.
        return handled;
    }
}
