/*
 * Holds only a nested callback interface, and the private constructor prevents instances.
 * StateCallback mirrors the platform's two outcomes of configuring a session: configured and
 * configure failed.
 */
package camera.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

/** Names the callback that hears how opening a capture session ends. */
final class CameraSession {

    private CameraSession() {
    }

    /** Told once, on the session's executor, whether the session could be configured. */
    interface StateCallback {
        void onConfigured(@NonNull CameraCaptureSession session);

        void onConfigureFailed(@NonNull CameraCaptureSession session);
    }
}
