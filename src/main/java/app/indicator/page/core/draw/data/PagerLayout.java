/*
 * A plain mutable holder of indicator measurements: public fields with getters, and one setter,
 * for currentIndex, the only value changed through a method. Nothing is validated, so count,
 * itemSize, spacing and the rest may be zero or negative. orientation and edgeMode start as
 * HORIZONTAL and NONE, and every int field starts at 0.
 */
package app.indicator.page.core.draw.data;

import app.indicator.page.core.animation.type.EdgeEffect;

/**
 * Sizes and state of an indicator row, read by PagerPositions.
 */
public class PagerLayout {

    public Orientation orientation = Orientation.HORIZONTAL;
    public EdgeEffect edgeMode = EdgeEffect.NONE;
    public int paddingLeft;
    public int paddingTop;
    public int itemSize;
    public int count;
    public int spacing;
    public int gap;
    public int width;
    public int height;
    public int currentIndex;

    public Orientation getOrientation() {
        return orientation;
    }

    public EdgeEffect getEdgeMode() {
        return edgeMode;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getCount() {
        return count;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getGap() {
        return gap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Stores any int with no check against count, so readers must bound it themselves.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
