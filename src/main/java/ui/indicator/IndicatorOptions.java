/*
 * Display settings for a position indicator, created only through the nested Builder because the
 * constructor is private. The builder changes a single options instance through chained setters.
 * In build(), any drawable left null gets a resource default, as does a size left at -1. build()
 * then returns that same instance, so setter calls made after build() still change an object
 * already handed out.
 */
package ui.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evbevik.R;

/**
 * Options for indicators
 */
public class IndicatorOptions {
    public boolean hideForSingle = false;
    public boolean visible = true;
    public Drawable selectedDrawable;
    public Drawable unselectedDrawable;
    /**
     * -1 means unset; build() replaces it with the default dimension, and so does an explicit
     * setIndicatorSize(-1).
     */
    public int indicatorSize = -1;
    public boolean interactive = true;
    public int margin = 0;

    /**
     * build() fills in no default for this field, so it stays -1 unless setInitialPosition is
     * called.
     */
    public int initialPosition = -1;

    private IndicatorOptions() {
    }

    public static class Builder {
        public IndicatorOptions options = new IndicatorOptions();
        public Context context;

        public Builder(Context context) {
            // Keeps the application context rather than the caller's context; build() resolves its
            // default drawables and sizes against it.
            this.context = context.getApplicationContext();
        }

        public Builder setInitialPosition(int initialPosition) {
            options.initialPosition = initialPosition;
            return this;
        }

        public Builder setSelectedDrawable(Drawable drawable) {
            options.selectedDrawable = drawable;
            return this;
        }

        public Builder setInteractive(boolean interactive) {
            options.interactive = interactive;
            return this;
        }

        public IndicatorOptions build() {
            // Only null drawables are replaced, so drawables the caller set are kept.
            if (options.selectedDrawable == null) {
                options.selectedDrawable = ContextCompat.getDrawable(context, R.drawable.indicator_circle_selected);
            }
            if (options.unselectedDrawable == null) {
                options.unselectedDrawable = ContextCompat.getDrawable(context, R.drawable.indicator_circle_unselected);
            }
            if (options.indicatorSize == -1) {
                options.indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.default_indicator_size);
            }
            return options;
        }

        public Builder setIndicatorSize(int indicatorSize) {
            options.indicatorSize = indicatorSize;
            return this;
        }

        public Builder setUnselectedDrawable(Drawable unselectedDrawable) {
            options.unselectedDrawable = unselectedDrawable;
            return this;
        }

        public Builder setHideForSingle(boolean hideForSingle) {
            options.hideForSingle = hideForSingle;
            return this;
        }

        public Builder setMargin(int margin) {
            options.margin = margin;
            return this;
        }

        public Builder setVisible(boolean visible) {
            options.visible = visible;
            return this;
        }
    }
}
