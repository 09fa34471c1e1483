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

/**
 * Holds a report row's views and the worker assignment shown in them.
 */
public abstract class ItemReportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    /**
     * Three parameters are stored under other names: parent becomes rootLayout, reportSeenIcon
     * becomes iconImage and reportSeenText becomes titleText.
     */
    public ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayoutCompat parent
            , AppCompatImageView reportSeenIcon
            , TextView reportSeenText
            , TextView dateText
            , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = parent;
        this.iconImage = reportSeenIcon;
        this.titleText = reportSeenText;
        this.dateText = dateText;
        this.countText = countText;
    }
    // variables
    @Bindable
    public WorkerListResponse.WorkerAssignment report;

    /**
     * Implementations store the report and schedule a rebind. Null is allowed.
     */
    public abstract void setReport(@Nullable WorkerListResponse.WorkerAssignment report);
}
