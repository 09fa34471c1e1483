package app.indicator.page.core.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class to generate unique ID for views since {@link View#generateViewId()} is available only on
 * Android 17+.
 */
public class ViewIdGenerator {

  public static final AtomicInteger nextId = new AtomicInteger(1);

  /**
   * The compareAndSet loop retries if another thread advanced the counter first. Ids stay below
   * 0x01000000, clear of resource ids.
   */
  public static int sequentialId() {
    for (; ; ) {
      final int result = nextId.get();
      int newValue = result + 1;
      if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
      if (nextId.compareAndSet(result, newValue)) {
        return result;
      }
    }
  }

  public static int generateId() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
        ? sequentialId()
        : View.generateViewId();
  }

}
