/*
 * Shows WorkerPerson items in rows inflated from layout_worker_row for every view type. Each item
 * is bound by casting the row's binding to WorkerPersonBinding, which holds only while that layout
 * generates it.
 */
package app.ui.adapter;

import androidx.databinding.ViewDataBinding;

import app.report.binding.BindingViewHolder;
import app.binding.WorkerPersonBinding;

import com.evbevik.R;
import com.evbevik.models.WorkerPerson;

public class WorkerAdapter extends LoadingAdapter<WorkerPerson> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_worker_row;
    }

    @Override
    public void bindItem(ViewDataBinding binding, BindingViewHolder holder, int position,
                         int viewType, WorkerPerson item) {
        ((WorkerPersonBinding) binding).setWorkerPerson(item);
    }
}
