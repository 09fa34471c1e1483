/*
 * Fills one report row's date and time from the report's updatedAt value. setReport stores the
 * report and sets bit 0x1, and invalidateAll sets 0x2. If either bit is set, executeBindings
 * splits the timestamp with DateUtils and writes the normalized date and the time into two text
 * views. The constructor maps six slots, clears the tags on the card root and both texts, and ends
 * with invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.evbevik.R;

import app.util2.DateUtils;
import app.model.report.WorkerListResponse;

public class ItemReportBindingImpl extends ItemReportBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 5 are found by id, out of 6 in all. Slot 0 is the card root and slots 1 and 2 are
     * the time and date texts, whose tags are cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.parent, 3);
        viewsWithIds.put(R.id.report_seen_icon, 4);
        viewsWithIds.put(R.id.report_seen_text, 5);
    }

    @NonNull
    public final MaterialCardView rootCard;

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]

        );
        // The card root is kept only in this class. The superclass's parent is the inner
        // layout from slot 3.
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 & 0x3 is nonzero, so the next pass rewrites both texts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the report. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setReport((WorkerListResponse.WorkerAssignment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReport(@Nullable WorkerListResponse.WorkerAssignment report) {
        // The report is stored before 0x1 is set under the lock, so the pass that clears the bit
        // reads it. notifyPropertyChanged uses the same id 6 as setVariable.
        this.report = report;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together, so a setReport call during this pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        String reportUpdatedAt = null;
        WorkerListResponse.WorkerAssignment report = this.report;
        String reportDateFormatTime = null;

        // reportUpdatedAt holds the raw timestamp until the time part is taken, and is then
        // overwritten with the normalized date part. For example, a timestamp with date D and time
        // T gives the time T and the date normalizeDate(D). Taking the time part after the
        // overwrite would split the date instead.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null report leaves the timestamp null. Both DateUtils calls still run on it, and
            // both texts are still written.
            if (report != null) {
                // read report.getUpdatedAt()
                reportUpdatedAt = report.getUpdatedAt();
            }
            // read DateUtils.getTimePart(report.getUpdatedAt())
            reportDateFormatTime = DateUtils.getTimePart(reportUpdatedAt);
            // read DateUtils.normalizeDate(DateUtils.getDatePart(report.getUpdatedAt()))
            reportUpdatedAt = DateUtils.normalizeDate(DateUtils.getDatePart(reportUpdatedAt));
        }
        // Only dateText and timeText are written. parent and the seen icon and text get no values
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // dateText gets the normalized date and timeText gets the time.
            TextViewBindingAdapter.setText(this.dateText, reportUpdatedAt);
            TextViewBindingAdapter.setText(this.timeText, reportDateFormatTime);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
