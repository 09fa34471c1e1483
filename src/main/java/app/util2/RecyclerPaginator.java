/*
 * The shared loading flag is set before onLoadMore runs and cleared by a one-shot
 * AdapterDataObserver, which unregisters itself on its first onChanged. The RecyclerView's layout
 * manager must be a LinearLayoutManager, or the cast in onScrolled throws.
 */
package app.util2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last row shows, and again only after the adapter's data changed.
 */
public class RecyclerPaginator {

    public boolean loading;

    public void attach(RecyclerView recyclerView, LoadMoreListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.Adapter adapter = rv.getAdapter();
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // Example: with 20 rows, a call is made only once findLastVisibleItemPosition
                // reaches 19; an empty or missing adapter never triggers one.
                if (loading || adapter == null || adapter.getItemCount() == 0 || last < adapter.getItemCount() - 1) return;
                loading = true;
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // Only onChanged, which notifyDataSetChanged sends, clears the flag;
                        // item-range notifications reach the observer's empty default methods and
                        // leave it set.
                        loading = false;
                        adapter.unregisterAdapterDataObserver(this);
                    }
                });
                listener.onLoadMore();
            }
        });
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
