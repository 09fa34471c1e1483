/*
 * The owner and use cases are dropped, so nothing is ever started or stopped with the lifecycle.
 */
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

/** Stand-in for CameraX alpha's CameraX (no served camera-core has this API): binds nothing, as no camera is here. */
public class CameraX {

    public enum LensFacing { FRONT, BACK }

    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
    }
}
