package slider.core;

import slider.holder.SlideViewHolder;

/**
 * Supplies the slides. The adapter and PositionController both read getCount, so it must stay
 * stable between calls.
 */
public abstract class SlideSource {
    // this value in some way works like RecyclerView.Adapter.getItemCount() method
    // the only difference is - here count of slides is expecting, not total item count
    public abstract int getCount();

    // this method works like RecyclerView.Adapter.onBindViewHolder(VH holder, int position)
    public abstract void bindSlide(int position, SlideViewHolder viewHolder);
}
