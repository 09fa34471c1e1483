/*
 * Uses a data binding's root view as a RecyclerView row but, unlike BindingViewHolder, keeps no
 * reference to the binding.
 */
package app.report.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleBindingViewHolder extends RecyclerView.ViewHolder {

    public SimpleBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }
}
