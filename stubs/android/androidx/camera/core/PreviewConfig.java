/*
 * Setters drop their arguments, so build() always gives an empty config.
 */
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

/** Stand-in for CameraX alpha's PreviewConfig (not served): takes the settings; with no camera nothing uses them. */
public class PreviewConfig {

    public static class Builder {

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetAspectRatio(Rational ratio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
