/*
 * Converts between slide indexes of a SlideSource and RecyclerView item positions. With loop on,
 * the list has one extra item at each end, so slide i sits at position i + 1. toSlideIndex and
 * nextPosition read the adapter's item count, so setAdapter must be called first.
 */
package slider.core;

import android.util.Log;

public class PositionController {
    public SlideSource source;
    public SlideAdapter adapter;
    public boolean loop;

    public PositionController(SlideSource source, boolean loop) {
        this.source = source;
        this.loop = loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public int getFirstPosition() {
        return 0;
    }

    public int getLastPosition() {
        return source.getCount() - 1;
    }

    public int selectSlide(int pos) {
        int target = pos;
        if (loop) {
            if (target >= 0 && target < source.getCount()) {
                // A valid slide index moves one step past the leading extra item; an out-of-range
                // index is logged and falls back to 1, the first real slide.
                target = pos + 1;
            } else {
                Log.e("PositionController", "setSelectedSlide: Invalid Item Position");
                target = 1;
            }
        }
        return target;
    }

    public int toSlideIndex(int pos) {
        int target = pos;
        if (loop) {
            if (pos == 0) {
                // With three slides the adapter has five items: position 0 maps to slide 2,
                // position 4 to slide 0 and position 2 to slide 1.
                target = adapter.getItemCount() - 3;
            } else if (pos == adapter.getItemCount() -1) {
                target = 0;
            } else {
                target = pos - 1;
            }
        }
        return target;
    }

    public int nextPosition(int pos) {
        int target;
        if (pos < adapter.getItemCount() -1) {
            target = pos + 1;
        } else {
            // At the last item, looping goes back to 1 and non-looping to 0.
            target = loop ? 1 : 0;
        }
        return target;
    }

    public void setAdapter(SlideAdapter adapter) {
        this.adapter = adapter;
    }
}
