/*
 * Base image view for a square page-indicator mark that shows selection by scaling itself up by
 * ten percent around its centre. applySelection reacts only to a change of state and either
 * animates over 150 ms or applies the new scale at once, keeping the final scale afterwards.
 * Subclasses supply the drawables.
 */
package slider.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbevik.R;

public abstract class BaseIndicator extends AppCompatImageView {
    public int size;
    public boolean selected = false;
    public boolean mustAnimateChange;

    public BaseIndicator(Context context, int size, boolean mustAnimateChange) {
        super(context);
        this.size = size;
        this.mustAnimateChange = mustAnimateChange;
        // Runs in the constructor after size is stored, so a size of 0 already resolves to the
        // default.
        applyLayoutParams();
    }

    public void applySelection(boolean isSelected) {
        // Repeating the current state does nothing; selected starts false, so an initial false
        // call is ignored.
        if (this.selected != isSelected) {
            if (mustAnimateChange) {
                if (isSelected) {
                    grow();
                } else {
                    shrink();
                }
            } else {
                if (isSelected) {
                    growWithDuration(0);
                } else {
                    shrinkWithDuration(0);
                }
            }
            this.selected = isSelected;
        }
    }

    public final void grow() {
        growWithDuration(150);
    }

    public final void shrink() {
        shrinkWithDuration(150);
    }

    public final void growWithDuration(int duration) {
        ScaleAnimation growAnim = new ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        growAnim.setDuration(duration);
        // Fill-after keeps the view at 1.1 after the animation ends instead of snapping back to
        // 1.0.
        growAnim.setFillAfter(true);

        this.startAnimation(growAnim);
    }

    public final void shrinkWithDuration(int duration) {
        ScaleAnimation shrinkAnim = new ScaleAnimation(
                1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        shrinkAnim.setDuration(duration);
        shrinkAnim.setFillAfter(true);

        this.startAnimation(shrinkAnim);
    }

    public final void applyLayoutParams() {
        // A size of 0 picks the default dimension, truncated to whole pixels; any other value is
        // used as given.
        if (size == 0) size = (int) getResources().getDimension(R.dimen.default_indicator_size);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        int margins = getResources().getDimensionPixelSize(R.dimen.default_indicator_margins);
        params.gravity = Gravity.CENTER_VERTICAL;
        // Margins go on the left and right only, with no top or bottom spacing.
        params.setMargins(margins, 0, margins, 0);
        this.setLayoutParams(params);
    }

    public void setMustAnimateChange(boolean mustAnimateChange) {
        this.mustAnimateChange = mustAnimateChange;
    }
}
