/*
 * Abstract binding for the project screen that holds typed references to the screen's views and to
 * the bindable adapter. A concrete subclass finds the views in the inflated layout, passes them
 * through this constructor and implements setAdapter. The constructor first hands the component,
 * root and observed-field count to ViewDataBinding. It then stores the views in final fields, so
 * the screen code can use them directly without looking views up. The adapter field is the only
 * mutable state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.adapter.ProjectDetailAdapter;

public abstract class ProjectBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor from the argument of the same
     * name.
     */
    @NonNull
    public final LinearLayoutCompat progressBar;
    @NonNull
    public final LinearLayoutCompat acceptParent;
    @NonNull
    public final AppCompatImageView addPromoterButton;
    @NonNull
    public final LinearLayoutCompat bottomParent;
    @NonNull
    public final Button acceptProjectButton;
    @NonNull
    public final Button doNotAcceptButton;
    @NonNull
    public final Button getReportsButton;
    @NonNull
    public final Button sendReportButton;
    @NonNull
    public final RecyclerView projectRecycler;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView closeButton;
    @NonNull
    public final AppCompatTextView startExitButton;
    /**
     * Written by the subclass's setAdapter and read in its executeBindings. Assigning the field
     * directly schedules no rebind, so the recycler would not see the new adapter.
     */
    @Bindable
    public ProjectDetailAdapter adapter;

    public ProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat progressBar
        , LinearLayoutCompat acceptParent
        , AppCompatImageView addPromoterButton
        , AppBarLayout appBar
        , LinearLayoutCompat bottomParent
        , Button acceptProjectButton
        , Button doNotAcceptButton
        , Button getReportsButton
        , Button sendReportButton
        , FrameLayout frameBottomParent
        , RecyclerView projectRecycler
        , TextView projectNameText
        , AppCompatImageView backButton
        , AppCompatTextView closeButton
        , AppCompatTextView startExitButton
    ) {
        // Must come first, because Java requires the super call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.acceptParent = acceptParent;
        this.addPromoterButton = addPromoterButton;
        this.bottomParent = bottomParent;
        this.acceptProjectButton = acceptProjectButton;
        this.doNotAcceptButton = doNotAcceptButton;
        this.getReportsButton = getReportsButton;
        this.sendReportButton = sendReportButton;
        this.projectRecycler = projectRecycler;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.startExitButton = startExitButton;
    }
    /**
     * The implementation shown stores the adapter, marks it dirty and schedules a rebind so the
     * recycler receives it.
     */
    public abstract void setAdapter(@Nullable ProjectDetailAdapter adapter);

}
