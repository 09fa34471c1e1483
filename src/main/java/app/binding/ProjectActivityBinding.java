/*
 * Binds the project screen layout. It finds the screen's views for ProjectBinding and pushes the
 * one bindable value, a ProjectDetailAdapter, into the recycler view. setVariable or setAdapter
 * stores the adapter, sets a dirty bit and schedules a rebind. executeBindings later snapshots and
 * clears the bits under the object lock. It applies the adapter when either the adapter bit or the
 * full-rebind bit is set. The constructor ends with invalidateAll, so the first pass always runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevik.R;

import app.ui.adapter.ProjectDetailAdapter;

public class ProjectActivityBinding extends ProjectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 come from view ids. Slot 0 is the root, and slot 1 is the recycler, which
        // is absent from this table and is filled from its binding tag. That gives 16 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_project_app_bar, 2);
        sViewsWithIds.put(R.id.start_exit_project, 3);
        sViewsWithIds.put(R.id.close_project, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.activity_project_add_promoter, 6);
        sViewsWithIds.put(R.id.activity_project_tv_project_name, 7);
        sViewsWithIds.put(R.id.activity_project_frame_bottom_parent, 8);
        sViewsWithIds.put(R.id.activity_project_accept_parent, 9);
        sViewsWithIds.put(R.id.activity_project_btn_do_not_accept_project, 10);
        sViewsWithIds.put(R.id.activity_project_btn_accept_project, 11);
        sViewsWithIds.put(R.id.activity_project_bottom_parent, 12);
        sViewsWithIds.put(R.id.activity_project_btn_get_reports, 13);
        sViewsWithIds.put(R.id.activity_project_btn_send_report, 14);
        sViewsWithIds.put(R.id.activity_main_progress, 15);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ProjectActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ProjectActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the adapter is a plain variable rather than an observable.
        // Arguments follow ProjectBinding's parameter order, so slot 15 goes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The recycler carries a binding expression, so its tag is cleared after mapping, just
        // like the root's.
        this.projectRecycler.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests it together with the adapter
                // bit, so the first pass sets the recycler's adapter even when none was given,
                // passing null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 selects the adapter. Any other id is left alone and reported as not set.
        if (4 == variableId) {
            // Passing a value of another type for id 4 throws ClassCastException here.
            setAdapter((ProjectDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ProjectDetailAdapter Adapter) {
        // The field is written before the lock is taken. executeBindings reads it only after
        // taking its own snapshot of the flags.
        this.adapter = Adapter;
        synchronized(this) {
            // ORs in the bit so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that variable 4 changed.
        notifyPropertyChanged(4);
        // Schedules the pass that copies the adapter into the recycler.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so only the setters and invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A setter running during this pass sets a
        // bit that the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single adapter value.
        ProjectDetailAdapter adapter = this.adapter;

        // 0x3 covers the adapter bit 0x1 and the full-rebind bit 0x2. For example, after
        // setAdapter alone the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so the recycler is
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.projectRecycler.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
