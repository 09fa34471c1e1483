/*
 * Abstract binding for the report list screen. It holds typed references to the screen's views
 * plus two bindable variables, the list adapter and the view model. A concrete subclass finds the
 * views, passes them through the constructor, and implements both setters so that they mark the
 * binding dirty and schedule a rebind. The constructor hands the component, root and
 * observed-field count to ViewDataBinding before storing each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.report.viewmodel.ReportListViewModel;
import app.ui.adapter.ReportSeenAdapter;

public abstract class ReportListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final Button backButton;
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final LinearLayoutCompat progressLayout;
    @NonNull
    public final AppCompatImageView refreshImage;
    @NonNull
    public final RecyclerView reportRecycler;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Read by the subclass's executeBindings when it fills the recycler view.
     */
    @Bindable
    public ReportSeenAdapter reportAdapter;
    /**
     * Its two visibility observables drive the empty and progress layouts once the subclass has
     * bound them.
     */
    @Bindable
    public ReportListViewModel reportViewModel;

    public ReportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backImage
        , Button backButton
        , LinearLayoutCompat emptyLayout
        , LinearLayoutCompat progressLayout
        , AppCompatImageView refreshImage
        , RecyclerView reportRecycler
        , SwipeRefreshLayout swipeRefresh
        , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.progressLayout = progressLayout;
        this.refreshImage = refreshImage;
        this.reportRecycler = reportRecycler;
        this.swipeRefresh = swipeRefresh;
        this.appBar = appBar;
    }
    /**
     * Both setters are needed, because assigning the fields directly schedules no rebind.
     */
    public abstract void setReportAdapter(@Nullable ReportSeenAdapter reportAdapter);
    public abstract void setReportViewModel(@Nullable ReportListViewModel reportViewModel);

}
