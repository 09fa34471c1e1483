/*
 * Concrete binding for the add-promoter layout. It maps five slots, keeps the root
 * LinearLayoutCompat, and binds one variable, the spinner's adapter. setSpinnerItems sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock and calls setAdapter when either bit is present. setVariable routes variable ID 5
 * to the setter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevik.R;

import app.ui.adapter.LocationSpinnerAdapter;

public class FragmentAddPromoterBindingImpl extends FragmentAddPromoterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 2 to 4 are found by ID. Slot 0 (the root) and slot 1 (the spinner) are found by
        // binding tags, which the constructor then clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_add_promoter_progress, 2);
        viewsWithIds.put(R.id.fragment_add_promoter_edt_phone_number, 3);
        viewsWithIds.put(R.id.fragment_add_promoter_btn_submit, 4);
    }

    public long dirtyFlags;

    public FragmentAddPromoterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public FragmentAddPromoterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner in slot 1 is passed last to match the base constructor's parameter order.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[4], (EditText)bindings[3], (ProgressBar)bindings[2], (Spinner)bindings[1]);
        this.dirtyFlags = -1L;
        this.spinner.setTag(null);
        // rootLayout is final and declared at the end of the class, so it must be assigned here,
        // in the only constructor that does not delegate.
        this.rootLayout = ((LinearLayoutCompat)bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSpinnerItems(@Nullable LocationSpinnerAdapter spinnerItems) {
        this.spinnerItems = spinnerItems;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 5 is the ID that setVariable maps to spinnerItems.
        notifyPropertyChanged(5);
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
        LocationSpinnerAdapter spinnerItems = this.spinnerItems;
        // 3 = 1|2, so either a new adapter or a full invalidate applies it. After only
        // setSpinnerItems the flags are 1, and 1&3=1.
        if ((flags & 3L) != 0L)
            this.spinner.setAdapter(spinnerItems);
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
            // Assigns 2, which drops a pending bit 1. The mask 3 still covers bit 2, so the
            // adapter is applied anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (5 == variableId)
            setSpinnerItems((LocationSpinnerAdapter)variable);
        else
            handled = false;
        return handled;
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;

}
