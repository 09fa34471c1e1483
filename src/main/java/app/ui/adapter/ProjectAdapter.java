/*
 * Supplies the row layout and data binding for a LoadingAdapter of ProjectListItem values; every
 * row, whatever its view type, uses the same layout and receives one item.
 */
package app.ui.adapter;

import androidx.databinding.ViewDataBinding;

import app.binding.ItemProjectBinding;
import app.model.project.ProjectListItem;
import app.report.binding.BindingViewHolder;

import com.evbevik.R;

/**
 * The main screen's project list; each row is a layout_project_row bound to one project.
 */
public class ProjectAdapter extends LoadingAdapter<ProjectListItem> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_project_row;
    }

    /**
     * The cast holds only while that layout generates ItemProjectBinding.
     */
    @Override
    public void bindItem(ViewDataBinding binding, BindingViewHolder holder, int position,
                         int viewType, ProjectListItem item) {
        ((ItemProjectBinding) binding).setProject(item);
    }
}
