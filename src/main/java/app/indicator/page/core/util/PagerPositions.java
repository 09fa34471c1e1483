/*
 * Static helpers that turn a PagerLayout's item count, item size, spacing, gap, padding,
 * orientation and edge mode into pixel positions of indicator items. They also map a touch point
 * back to an item index and convert pager scroll callbacks into a target index and fraction.
 * Positions along the strip come from itemStart and positions across it from itemSpan, with the
 * orientation deciding which one feeds x and which feeds y. resolveSelection is the only method
 * that changes the layout, since it may move its current index.
 */
package app.indicator.page.core.util;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.indicator.page.core.animation.type.EdgeEffect;
import app.indicator.page.core.draw.data.Orientation;
import app.indicator.page.core.draw.data.PagerLayout;

public class PagerPositions {

  /**
   * In horizontal orientation x differs per item; in vertical orientation every item shares the x
   * given by itemSpan. A null layout gives 0.
   */
  public static int horizontalOffset(@Nullable PagerLayout pagerLayout, int position) {
    if (pagerLayout == null) {
      return 0;
    }
    int pos = pagerLayout.getOrientation() == Orientation.HORIZONTAL
        ? itemStart(pagerLayout, position)
        : itemSpan(pagerLayout);

    return pos + pagerLayout.getPaddingLeft();
  }

  public static int verticalOffset(@Nullable PagerLayout pagerLayout, int position) {
    if (pagerLayout == null) {
      return 0;
    }
    int pos = pagerLayout.getOrientation() == Orientation.HORIZONTAL
        ? itemSpan(pagerLayout)
        : itemStart(pagerLayout, position);

    return pos + pagerLayout.getPaddingTop();
  }

  public static int itemSpan(@NonNull PagerLayout pagerLayout) {
    int itemSize = pagerLayout.getItemSize();
    EdgeEffect mode = pagerLayout.getEdgeMode();

    // The DROP edge mode triples the cross-axis value, so itemSize 6 gives 18 instead of 6.
    return mode == EdgeEffect.DROP ? itemSize * 3 : itemSize;
  }

  /**
   * Each item advances the position by 2*itemSize + gap + 2*(spacing/2). With itemSize 6, spacing
   * 4 and gap 2, position 0 gives 8 and position 1 gives 26. spacing/2 is integer division, so odd
   * spacing drops a pixel per half.
   */
  public static int itemStart(@NonNull PagerLayout pagerLayout, int position) {
    int itemCount = pagerLayout.getCount();
    int itemSize = pagerLayout.getItemSize();
    int spacing = pagerLayout.getSpacing();
    int gap = pagerLayout.getGap();

    int offsetPos = 0;
    for (int i = 0; i < itemCount; i++) {
      int start = offsetPos + (itemSize + spacing / 2);
      if (position == i) {
        return start;
      }
      offsetPos = start + (itemSize + gap + spacing / 2);
    }

    // A position outside 0..count-1, negative ones included, ends the loop and gets the end of the
    // last item, plus 2*itemSize under DROP. A count of 0 gives 0, or 2*itemSize under DROP.
    return pagerLayout.getEdgeMode() == EdgeEffect.DROP
        ? offsetPos + (itemSize * 2)
        : offsetPos;
  }

  public static int scrollOffset(@Nullable PagerLayout pagerLayout, int position) {
    if (pagerLayout == null) {
      return 0;
    }

    return pagerLayout.getOrientation() == Orientation.HORIZONTAL
        ? horizontalOffset(pagerLayout, position)
        : verticalOffset(pagerLayout, position);
  }

  public static int findItemAtPosition(@Nullable PagerLayout pagerLayout, float x, float y) {
    if (pagerLayout == null) {
      return -1;
    }

    // For vertical layouts the coordinates are swapped so findItemAt always receives the
    // along-strip coordinate first.
    if (pagerLayout.getOrientation() == Orientation.HORIZONTAL) {
      return findItemAt(pagerLayout, x, y);
    } else {
      //noinspection SuspiciousNameCombination
      return findItemAt(pagerLayout, y, x);
    }
  }

  /**
   * Example with itemSize 6, spacing 4 and gap 2: item 0 spans 0..15 because the first cell uses
   * gap/2, and item 1 spans 15..31. Bounds are inclusive, so x = 15 matches item 0 first. The
   * cross coordinate must lie within 0..height, and -1 means no hit or count 0.
   */
  public static int findItemAt(@NonNull PagerLayout pagerLayout, float x, float y) {
    int itemCount = pagerLayout.getCount();
    int itemSize = pagerLayout.getItemSize();
    int spacing = pagerLayout.getSpacing();
    int gap = pagerLayout.getGap();
    int height = pagerLayout.getOrientation() == Orientation.HORIZONTAL
        ? pagerLayout.getHeight()
        : pagerLayout.getWidth();
    int offsetPos = 0;
    for (int i = 0; i < itemCount; i++) {
      int currentGap = i > 0 ? gap : gap / 2;
      int nextPos = offsetPos + (itemSize * 2 + spacing / 2 + currentGap);
      boolean isXPos = x >= offsetPos && x <= nextPos;
      boolean isYPos = y >= 0 && y <= height;
      if (isXPos && isYPos) {
        return i;
      }
      offsetPos = nextPos;
    }

    return -1;
  }

  /**
   * Positions are mirrored for right-to-left and clamped to the item range.
   */
  public static Pair<Integer, Float> resolveSelection(
      @NonNull PagerLayout pagerLayout,
      int position,
      float positionOffset,
      boolean isRightToLeft
  ) {
    int itemCount = pagerLayout.getCount();
    int currentIndex = pagerLayout.getCurrentIndex();

    if (isRightToLeft) {
      position = itemCount - 1 - position;
    }

    if (position < 0) {
      position = 0;
    } else if (position > itemCount - 1) {
      position = itemCount - 1;
    }

    // The current index follows the pager when the position passes it to the right, or drops more
    // than one step to the left in left-to-right mode.
    boolean isCurrentRight = position > currentIndex;
    boolean isCurrentLeft = isRightToLeft ? position - 1 < currentIndex : position + 1 < currentIndex;
    if (isCurrentRight || isCurrentLeft) {
      pagerLayout.setCurrentIndex(position);
      currentIndex = position;
    }

    // Example, left-to-right with current index 2: position 2 and offset 0.3 give (3, 0.3), while
    // position 1 and offset 0.7 leave the index alone and give (1, 0.3).
    boolean isGoingRight = currentIndex == position && positionOffset != 0;
    if (isGoingRight) {
      position = isRightToLeft ? position - 1 : position + 1;
    } else {
      positionOffset = 1 - positionOffset;
    }

    if (positionOffset > 1f) {
      positionOffset = 1f;
    } else if (positionOffset < 0f) {
      positionOffset = 0f;
    }

    return new Pair<>(position, positionOffset);
  }

}
