/*
 * Callback that receives the position of a selected page.
 */
package slider.listener;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
