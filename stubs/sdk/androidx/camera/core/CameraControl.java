/*
 * Stand-in for CameraX's CameraControl (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraControl (camera-core is not served): only the exception a camera
 * operation fails with when it is cancelled.
 */
public interface CameraControl {

    /** Thrown into an operation's future when the camera drops the operation. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
