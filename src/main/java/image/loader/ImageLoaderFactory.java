/*
 * Supplies the ImageLoader; each call returns a new DefaultImageLoader.
 */
package image.loader;

public class ImageLoaderFactory {

    public static ImageLoader create() {
        return new DefaultImageLoader();
    }
}
