/*
 * Every call records the requested url for the view before any loading starts, and the main-thread
 * callback sets the bitmap only if that record still matches, so the latest request for a view
 * wins. The OkHttpClient and the request map are static and shared by every loader instance.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import app.util.AppUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads a file path or an http(s) URL into an ImageView: fetched and decoded on an io thread, set on the main thread. */
public class DefaultImageLoader implements ImageLoader {

    public static OkHttpClient client = new OkHttpClient();
    // The last url asked for each view, so a late answer for an older url is dropped.
    public static Map<ImageView, String> requests = new WeakHashMap<>();

    @Override
    public void loadImage(String url, ImageView imageView) {
        requests.put(imageView, url);
        // A null or empty url still replaces the record, so any pending load for this view is
        // dropped and the current image stays.
        if (url == null || url.isEmpty()) {
            return;
        }
        // If decoding returns null, Single.fromCallable signals an error instead, which is logged
        // and leaves the view unchanged.
        Single.fromCallable(() -> decode(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (url.equals(requests.get(imageView))) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, e -> AppUtils.logError("DefaultImageLoader; " + url + ": " + e));
    }

    public static Bitmap decode(String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
        }
        // A file: URI is reduced to its path; any other string is treated as a plain file path.
        return BitmapFactory.decodeFile(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
    }
}
