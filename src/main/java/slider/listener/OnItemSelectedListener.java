/*
 * Callback that SlideAdapter calls with the slide index of a clicked item.
 */
package slider.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
