/*
 * Wraps a data-binding object as a RecyclerView row, using the binding's root as the row view and
 * keeping the binding in a public field.
 */
package app.report.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }
}
