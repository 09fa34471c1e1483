/*
 * Helpers that play YoYo animations on a view: a 2000 ms landing entrance followed by a flash, or
 * a shorter repeated flash.
 */
package app.util2;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ViewAnimations {

  public static void showWithAnimation(View view, boolean showImmediate) {
    if (showImmediate)
      view.setVisibility(View.VISIBLE);
    else
      view.setVisibility(View.GONE);

    // A view not shown at once appears when the landing animation starts.
    YoYo.with(Techniques.Landing)
        .duration(2000)
        .repeat(0)
        .onStart(animator -> view.setVisibility(View.VISIBLE))
        .playOn(view);

    // Handler() binds to the calling thread's Looper, so this must run on a Looper thread. Flash
    // starts once Landing's 2000 ms is over.
    new Handler().postDelayed(() -> {
      YoYo.with(Techniques.Flash)
          .duration(2000)
          .repeat(2)
          .playOn(view);
    }, 2000);
  }

  /**
   * Flash runs 700 ms per pass with repeat set to 5; the view's visibility is not changed here.
   */
  public static void flashView(View view) {
    YoYo.with(Techniques.Flash)
        .duration(700)
        .repeat(5)
        .playOn(view);
  }

}
