/*
 * Rounded-square indicator that begins with its unselected drawable and changes to the matching
 * drawable each time selection is applied, once the base class has scaled the view.
 */
package slider.indicator;

import android.content.Context;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

import com.evbevik.R;

public class RoundSquareIndicator extends BaseIndicator {
    public RoundSquareIndicator(Context context, int size, boolean mustAnimateChange) {
        super(context, size, mustAnimateChange);
        int background = R.drawable.indicator_round_square_unselected;
        // setBackground exists from API 16; earlier versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(ResourcesCompat.getDrawable(getResources(), background, null));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(background));
        }
    }

    @Override
    public void applySelection(boolean isSelected) {
        // The base call skips repeated states, but the drawable below is still reapplied each
        // time.
        super.applySelection(isSelected);
        int background ;
        if (isSelected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                background = R.drawable.indicator_round_square_selected;
                this.setBackground(ResourcesCompat.getDrawable(getResources(), background, null));
                return;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                background = R.drawable.indicator_round_square_unselected;
                this.setBackground(ResourcesCompat.getDrawable(getResources(), background, null));
                return;
            }
        }
        // Only runs below API 16, since the newer-API branches return early.
        int backgroundRes = isSelected ? R.drawable.indicator_round_square_selected : R.drawable.indicator_round_square_unselected ;
        this.setBackgroundDrawable(getResources().getDrawable(backgroundRes));
    }
}
