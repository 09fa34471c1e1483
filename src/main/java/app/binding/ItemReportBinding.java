/*
 * Declares the typed views of one report row and its bindable report, a
 * WorkerListResponse.WorkerAssignment. The constructor keeps all five views it is given. setReport
 * is left to a subclass, which stores the report and schedules the row's date and time texts to
 * refresh.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.report.WorkerListResponse;

public abstract class ItemReportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat parent;
    @NonNull
    public final AppCompatImageView reportSeenIcon;
    @NonNull
    public final TextView reportSeenText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    public ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayoutCompat parent
            , AppCompatImageView reportSeenIcon
            , TextView reportSeenText
            , TextView dateText
            , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.reportSeenIcon = reportSeenIcon;
        this.reportSeenText = reportSeenText;
        this.dateText = dateText;
        this.timeText = timeText;
    }
    // variables
    @Bindable
    public WorkerListResponse.WorkerAssignment report;

    public abstract void setReport(@Nullable WorkerListResponse.WorkerAssignment report);
}
