/*
 * RecyclerView adapter that shows the slides of a SlideSource. With loop on, it adds a copy of the
 * last slide before the first and a copy of the first after the last. Binding is delegated to the
 * source with the real slide index, and clicks are turned back into slide indexes through the
 * PositionController before they reach the listener.
 */
package slider.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ui.indicator.IndicatorType;
import slider.holder.SlideViewHolder;
import slider.listener.OnItemSelectedListener;

public class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SlideSource source;
    public OnItemSelectedListener listener;
    public boolean loop;
    public ViewGroup.LayoutParams layoutParams;
    public PositionController controller;
    public View.OnTouchListener touchListener;

    public SlideAdapter(SlideSource source, boolean loop,
                        ViewGroup.LayoutParams layoutParams, View.OnTouchListener touchListener,
                        PositionController positionController) {
        this.source = source;
        this.layoutParams = layoutParams;
        this.loop = loop;
        this.touchListener = touchListener;
        this.controller = positionController;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public int getItemCount() {
        // The item count uses this adapter's loop flag, while the controller maps positions with
        // its own flag, so both flags must agree.
        return source.getCount() + (loop ? 2 : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (loop) {
            if (position == 0) {
                // Position 0 is the leading copy of the last slide and the final position is the
                // copy of the first; with three slides, positions 0 to 4 bind slides 2, 0, 1, 2,
                // 0.
                source.bindSlide(controller.getLastPosition(), (SlideViewHolder) holder);
            } else if (position == getItemCount() - 1) {
                source.bindSlide(controller.getFirstPosition(), (SlideViewHolder) holder);
            } else {
                source.bindSlide(position - 1, (SlideViewHolder) holder);
            }
        } else {
            source.bindSlide(position, (SlideViewHolder) holder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, so it stays correct after items
                    // move; with no listener, clicks are ignored.
                    listener.onItemSelected(controller.toSlideIndex(holder.getAdapterPosition()));
                }
            }
        });
        // Touch events from every item go to the one shared listener.
        holder.itemView.setOnTouchListener(this.touchListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // only the image view type gets a holder, any other type gets null
        RecyclerView.ViewHolder holder = null;
        if (viewType == IndicatorType.IMAGE.getValue()) {
            AppCompatImageView image = new AppCompatImageView(viewGroup.getContext());
            // Every slide view gets the same LayoutParams given at construction.
            image.setLayoutParams(layoutParams);
            holder = new SlideViewHolder(image);
        }
        return holder;
    }

}
