/*
 * Declares the typed views of one project row and its single bindable variable, project. A
 * subclass passes ten views in order. The constructor keeps the icon and six text views and drops
 * parent, projectParentDate and tlDate. setProject is the entry point: it stores a row's item and
 * schedules the texts and the icon to refresh.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.project.ProjectListItem;

public abstract class ItemProjectBinding extends ViewDataBinding {
    // imageView
    @NonNull
    public final AppCompatImageView iconImage;
    // textView
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView typeAndCodeText;
    public ItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayoutCompat parent
            , AppCompatImageView iconImage
            , LinearLayoutCompat projectParentDate
            , TextView titleText
            , TextView endDateText
            , TextView endTimeText
            , TextView startDateText
            , TextView startTimeText
            , TextView typeAndCodeText
            , TableLayout tlDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.endDateText = endDateText;
        this.endTimeText = endTimeText;
        this.startDateText = startDateText;
        this.startTimeText = startTimeText;
        this.typeAndCodeText = typeAndCodeText;
    }
    // variables
    @Bindable
    public ProjectListItem project;

    public abstract void setProject(@Nullable ProjectListItem project);
}
