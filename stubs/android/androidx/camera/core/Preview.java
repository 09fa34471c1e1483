/*
 * The config is ignored, and the stored listener is never called, only handed back.
 */
package androidx.camera.core;

import android.graphics.SurfaceTexture;

/** Stand-in for CameraX alpha's Preview (not served): with no camera bound, no preview output ever comes. */
public class Preview extends UseCase {

    private OnPreviewOutputUpdateListener onPreviewOutputUpdateListener;

    public Preview(PreviewConfig config) {
    }

    public OnPreviewOutputUpdateListener getOnPreviewOutputUpdateListener() {
        return onPreviewOutputUpdateListener;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        onPreviewOutputUpdateListener = listener;
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static class PreviewOutput {

        public SurfaceTexture surfaceTexture;
    }
}
