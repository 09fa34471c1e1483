/*
 * Builds a carousel from a horizontal RecyclerView plus a bottom-centered row of indicators, one
 * per slide. A PositionController made in setAdapter converts between adapter positions and slide
 * indices for scrolling, indicators and auto-advance. Idle scroll states and snap callbacks both
 * end in onPositionSnapped, which highlights the current slide's indicator, while nextSlide
 * reposts itself every interval until the view detaches.
 */
package com.evbevik.components.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import slider.core.PositionController;
import slider.core.SlideAdapter;
import slider.core.SlideSource;
import slider.indicator.CircleIndicator;
import slider.listener.OnItemSelectedListener;
import ui.indicator.IndicatorOptions;
import ui.indicator.IndicatorSnapHelper;

/**
 * Image carousel: a horizontal RecyclerView of SlideAdapter pages over a row of circle indicators.
 */
public class Slider extends FrameLayout implements IndicatorSnapHelper.OnPositionSnapListener {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LinearLayout indicatorRow;
    public PositionController controller;
    public SlideAdapter adapter;
    public OnItemSelectedListener clickListener;
    public boolean loopSlides;
    public int interval;
    /**
     * The adapter position last passed to showPosition; nextSlide advances from it.
     */
    public int position;

    public Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself after each scroll, so one setInterval call keeps the
            // slides advancing; it reads controller, so setAdapter must run before the first
            // interval elapses.
            recyclerView.smoothScrollToPosition(controller.nextPosition(position));
            postDelayed(this, interval);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new IndicatorSnapHelper(this).attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                // Only an idle list with a fully visible item is resolved, so partial frames
                // during a fling or drag are ignored.
                int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) {
                    // A loop copy at either end is swapped for the real slide it shows.
                    showPosition(controller.selectSlide(controller.toSlideIndex(shown)));
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        addView(indicatorRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public static void init() {
    }

    public void setAdapter(SlideSource source) {
        controller = new PositionController(source, loopSlides);
        // loopSlides is read here, so a later setLoopSlides must push the new value into both
        // controller and adapter, as it does.
        adapter = new SlideAdapter(source, loopSlides, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), null, controller);
        controller.setAdapter(adapter);
        adapter.setListener(clickListener);
        recyclerView.setAdapter(adapter);
        // The indicators are rebuilt from scratch, one per source item, so calling setAdapter
        // again leaves no extra indicators.
        int size = new IndicatorOptions.Builder(getContext()).build().indicatorSize;
        indicatorRow.removeAllViews();
        for (int i = 0; i < source.getCount(); i++) {
            indicatorRow.addView(new CircleIndicator(getContext(), size, true));
        }
        showPosition(controller.selectSlide(0));
    }

    public void setInterval(int interval) {
        this.interval = interval;
        // Removing first keeps a single pending runnable, so repeated calls change the pace
        // instead of stacking timers.
        removeCallbacks(nextSlide);
        postDelayed(nextSlide, interval);
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
        if (adapter != null) {
            controller.setLoop(loopSlides);
            adapter.setLoop(loopSlides);
            adapter.notifyDataSetChanged();
            showPosition(controller.selectSlide(0));
        }
    }

    public void setOnSlideClickListener(OnItemSelectedListener listener) {
        clickListener = listener;
        if (adapter != null) adapter.setListener(listener);
    }

    public void showPosition(int position) {
        this.position = position;
        // scrollToPosition jumps without animation, and the indicators are updated here directly
        // rather than waiting for a snap callback.
        layoutManager.scrollToPosition(position);
        onPositionSnapped(position);
    }

    @Override
    public void onPositionSnapped(int position) {
        // Every indicator is set on each call, so only the one at the mapped slide index stays
        // selected and all others are cleared.
        int slide = controller.toSlideIndex(position);
        for (int i = 0; i < indicatorRow.getChildCount(); i++) {
            ((CircleIndicator) indicatorRow.getChildAt(i)).applySelection(i == slide);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops auto-advance so no runnable stays queued after the view leaves the window; only
        // another setInterval call restarts it.
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }
}
