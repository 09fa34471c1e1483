/*
 * Contract for showing an image from a URL string in an ImageView.
 */
package image.loader;

import android.widget.ImageView;

public interface ImageLoader {
    public void loadImage(String url, ImageView imageView);
}
