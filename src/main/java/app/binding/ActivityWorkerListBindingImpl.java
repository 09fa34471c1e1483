/*
 * Concrete binding for the worker-list layout. It maps seven slots, keeps the root
 * CoordinatorLayout, and passes the other six views to the base class. With no variables and no
 * observables, the dirty flags only track whether a pass is pending. executeBindings clears them
 * and touches no view. invalidateAll sets bit 1 and requests a rebind, so hasPendingBindings stays
 * true until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbevik.R;

public class ActivityWorkerListBindingImpl extends ActivityWorkerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 6 are found by ID. Slot 0, the root, is found by its binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_worker_list_back, 1);
        viewsWithIds.put(R.id.activity_worker_list_add_promoter, 2);
        viewsWithIds.put(R.id.activity_worker_list_swipe_refresh, 3);
        viewsWithIds.put(R.id.activity_worker_list_rv, 4);
        viewsWithIds.put(R.id.activity_worker_list_empty_list, 5);
        viewsWithIds.put(R.id.activity_worker_list_btn_back, 6);
    }

    public long dirtyFlags;
    @NonNull
    public final CoordinatorLayout container;

    public ActivityWorkerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public ActivityWorkerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (add) goes before slot 1 (back) to match the base constructor's parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1], (Button)bindings[6], (LinearLayoutCompat)bindings[5], (RecyclerView)bindings[4], (SwipeRefreshLayout)bindings[3]);
        this.dirtyFlags = -1L;
        this.container = ((CoordinatorLayout)bindings[0]);
        // Clears the root's binding tag after lookup.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
