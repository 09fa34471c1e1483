/*
 * Binds the report list layout to a ReportListViewModel and a ReportSeenAdapter. The adapter goes
 * into the recycler view, and the view model's two ObservableField<Integer> values set the
 * visibility of the empty and progress layouts. Each setter stores its variable, sets a dirty bit
 * and schedules a rebind. executeBindings registers listeners on the two observables in local
 * slots 0 and 1. When either field changes, onFieldChange sets that field's own bit and a rebind
 * follows. Bits are read and cleared together under the object lock, and each view is updated only
 * when one of the bits it depends on is in the snapshot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evbevik.R;

import app.report.viewmodel.ReportListViewModel;
import app.ui.adapter.ReportSeenAdapter;

public class ReportListActivityBinding extends ReportListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions take slots 4 to 8. Slots 1 to 3 hold the recycler, the
        // empty layout and the progress layout, which are found by their binding tags. Slot 0 is
        // the root, making 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.activity_report_list_back, 5);
        sViewsWithIds.put(R.id.activity_report_list_refresh, 6);
        sViewsWithIds.put(R.id.activity_report_list_swipe_refresh, 7);
        sViewsWithIds.put(R.id.activity_report_list_btn_back, 8);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ReportListActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReportListActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots that updateRegistration uses: slot 0 for
        // emptyVisibility and slot 1 for progressVisibility.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            );
        // The three views with binding expressions have their tags cleared once they are mapped.
        this.emptyLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.reportRecycler.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every view's mask in executeBindings includes it,
                // so the first pass refreshes all three views.
                mDirtyFlags = 0x10L;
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
        // Ids 4 and 7 select the adapter and the view model. Any other id returns false and
        // changes nothing.
        if (4 == variableId) {
            setReportAdapter((ReportSeenAdapter) variable);
        }
        else if (7 == variableId) {
            setReportViewModel((ReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportAdapter(@Nullable ReportSeenAdapter ReportAdapter) {
        this.reportAdapter = ReportAdapter;
        synchronized(this) {
            // Besides the full-rebind bit, this bit is the only one the recycler update tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setReportViewModel(@Nullable ReportListViewModel ReportViewModel) {
        this.reportViewModel = ReportViewModel;
        synchronized(this) {
            // Bit 0x8 appears in both visibility masks, because a new view model means both
            // observables must be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot updateRegistration put the observable in. Slots other than 0
        // and 1 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeReportViewModelEmptyVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeReportViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReportViewModelEmptyVisibility(androidx.databinding.ObservableField<java.lang.Integer> ReportViewModelEmptyVisibility, int fieldId) {
        // ObservableField reports fieldId 0 when its value is set. Returning true makes the
        // library schedule a rebind, and false skips it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReportViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ReportViewModelProgressVisibility, int fieldId) {
        // Same rule as the empty-visibility handler, but it marks bit 0x2 for the progress layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportSeenAdapter reportAdapter = this.reportAdapter;
        ReportListViewModel reportViewModel = this.reportViewModel;
        // Defaults to 0 when the progress branch does not run. The value is then unused, because
        // the progress layout is only written under the same mask.
        int reportViewModelProgressVisibilityGet = 0;
        int reportViewModelEmptyVisibilityGet;

        // 0x1b is 0x10|0x8|0x2|0x1. A full rebind, a new view model or either field bit means at
        // least one visibility must be recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is 0x10|0x8|0x1. The empty layout depends on a full rebind, a new view model or
            // a change to emptyVisibility.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Integer> reportViewModelEmptyVisibility;
                if (reportViewModel != null) {
                    reportViewModelEmptyVisibility = reportViewModel.getEmptyVisibility();
                } else {
                    reportViewModelEmptyVisibility = null;
                }
                // Moves slot 0's listener to the current observable and drops the listener on a
                // replaced view model. With null, the slot is left unregistered.
                updateRegistration(0, reportViewModelEmptyVisibility);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing view
                // model or field value shows the layout.
                reportViewModelEmptyVisibilityGet = ViewDataBinding.safeUnbox(reportViewModelEmptyVisibility != null ? reportViewModelEmptyVisibility.get() : null);
            } else {
                reportViewModelEmptyVisibilityGet = 0;
            }
            // 0x1a is 0x10|0x8|0x2. For example, if only progressVisibility changed, the snapshot
            // is 0x2. Then 0x2 & 0x19 is 0, so the empty layout is left alone, while 0x2 & 0x1a is
            // non-zero, so only progress is read again.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Integer> reportViewModelProgressVisibility;
                if (reportViewModel != null) {
                    reportViewModelProgressVisibility = reportViewModel.getProgressVisibility();
                } else {
                    reportViewModelProgressVisibility = null;
                }
                updateRegistration(1, reportViewModelProgressVisibility);
                reportViewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(reportViewModelProgressVisibility != null ? reportViewModelProgressVisibility.get() : null);
            }
        } else {
            reportViewModelEmptyVisibilityGet = 0;
        }
        // These writes use the same masks as the reads above, so a visibility is applied only when
        // it was computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            this.emptyLayout.setVisibility(reportViewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressLayout.setVisibility(reportViewModelProgressVisibilityGet);
        }
        // 0x14 is 0x10|0x4. The recycler needs only the adapter bit or a full rebind, so view
        // model changes leave it alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.reportRecycler.setAdapter(reportAdapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportViewModel.emptyVisibility
        flag 1 (0x2L): reportViewModel.progressVisibility
        flag 2 (0x4L): reportAdapter
        flag 3 (0x8L): reportViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
