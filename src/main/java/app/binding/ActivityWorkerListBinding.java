/*
 * Holds the views of a worker-list screen in final fields, so callers reach them without lookups.
 * It has no bindable variables, so nothing here changes after construction. A subclass finds the
 * views and passes them to the constructor, which stores each one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityWorkerListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView addPromoterButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final LinearLayoutCompat emptyList;
    @NonNull
    public final RecyclerView workersList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The two AppCompatImageView parameters come first, add button then back button. Swapping them
     * still compiles but stores the wrong button in each field.
     */
    public ActivityWorkerListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView addPromoterButton, AppCompatImageView backButton, Button closeButton, LinearLayoutCompat emptyList, RecyclerView workersList, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.addPromoterButton = addPromoterButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.emptyList = emptyList;
        this.workersList = workersList;
        this.swipeRefresh = swipeRefresh;
    }
}
