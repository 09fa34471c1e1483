/*
 * A pager-style snap helper that tells a listener the target position each time the computed fling
 * target moves to a different, valid item. lastSnapPosition holds the last position reported and
 * starts at 0, so a first fling that targets position 0 is not reported.
 */
package ui.indicator;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class IndicatorSnapHelper extends PagerSnapHelper {

    public OnPositionSnapListener listener;

    public interface OnPositionSnapListener {
        void onPositionSnapped(int position);
    }

    public IndicatorSnapHelper(OnPositionSnapListener listener) {
        this.listener = listener;
    }

    public int lastSnapPosition;

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // Reports only a real snap that is within the item count and differs from
        // the previous one.
        if (target != RecyclerView.NO_POSITION && lastSnapPosition != target && target < layoutManager.getItemCount()) {
            listener.onPositionSnapped(target);
            lastSnapPosition = target;
        }
        return target;
    }

}
