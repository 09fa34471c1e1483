/*
 * Config and camera are ignored: takePicture always writes a 640 by 480 grey JPEG at quality 90,
 * then posts the callback to the main looper.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for CameraX alpha's ImageCapture (not served): a capture writes a plain grey JPEG to the file and reports it saved. */
public class ImageCapture extends UseCase {

    public enum CaptureMode { MIN_LATENCY, MAX_QUALITY }

    public enum UseCaseError { FILE_IO_ERROR }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(UseCaseError useCaseError, String message, Throwable cause);
    }

    public ImageCapture(ImageCaptureConfig config) {
    }

    public void takePicture(File file, OnImageSavedListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            handler.post(() -> listener.onImageSaved(file));
        } catch (IOException e) {
            handler.post(() -> listener.onError(UseCaseError.FILE_IO_ERROR, String.valueOf(e.getMessage()), e));
        }
    }
}
