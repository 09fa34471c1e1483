/*
 * An abstract RecyclerView adapter whose subclasses supply the row layout for each view type and
 * fill each data-bound row. Items live in an internal list changed through clearItems, addItems
 * and replaceItems, each followed by the matching notify call. Click and long-click handlers are
 * attached once per created holder and find the row's position through the RecyclerView given to
 * setItemClickListener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.touch.ItemClickListener;
import app.report.binding.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over data-bound rows: subclasses name the row layout and bind one item to it.
 */
public abstract class LoadingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    public List<T> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ItemClickListener<T> listener;

    public abstract int getLayoutId(int viewType);

    public abstract void bindItem(ViewDataBinding binding, BindingViewHolder holder, int position,
                                  int viewType, T item);

    /**
     * Both values must be set before the first tap, because the row handlers dereference them.
     */
    public void setItemClickListener(RecyclerView recyclerView, ItemClickListener<T> listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a single item and notifies only its index; with 3 items afterwards, position 2 is
     * notified.
     */
    public void addItems(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The incoming items are copied into the existing list, so later changes to newItems are not
     * seen.
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        holder.itemView.setOnClickListener(view -> {
            int position = recyclerView.getChildAdapterPosition(view);
            // NO_POSITION means the view is not a bound child at this moment, and the tap is then
            // dropped.
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(position, items.get(position));
        });
        holder.itemView.setOnLongClickListener(view -> {
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION)
                listener.onItemLongClick(position, items.get(position));
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        bindItem(holder.binding, holder, position, getItemViewType(position), items.get(position));
        // Applies the binding now rather than on the next frame, so the row holds its data before
        // it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
