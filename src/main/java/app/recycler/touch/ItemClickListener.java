/*
 * A callback pair that receives the adapter position and the item found there.
 */
package app.recycler.touch;

/**
 * Receives taps and long taps on the rows of a LoadingAdapter list.
 */
public interface ItemClickListener<T> {

    void onItemClick(int position, T item);

    void onItemLongClick(int position, T item);
}
