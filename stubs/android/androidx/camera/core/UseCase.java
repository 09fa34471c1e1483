package androidx.camera.core;

/** Stand-in for CameraX alpha's UseCase (not served): what CameraX.bindToLifecycle takes. */
public class UseCase {
}
