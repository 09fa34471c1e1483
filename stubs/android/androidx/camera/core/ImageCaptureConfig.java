/*
 * Setters drop their arguments, so build() always gives an empty config.
 */
package androidx.camera.core;

import android.util.Rational;

/** Stand-in for CameraX alpha's ImageCaptureConfig (not served): takes the settings; with no camera nothing uses them. */
public class ImageCaptureConfig {

    public static class Builder {

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetAspectRatio(Rational ratio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig();
        }
    }
}
