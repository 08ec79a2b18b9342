/*
 * Puts a platform callback inside the CameraX CameraCaptureCallback type without overriding any of
 * its methods, so the wrapper itself hears no events. Code that receives this type can unwrap it
 * with getCaptureCallback and give the original callback to a capture session.
 */
package camera.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * Carries a platform {@link CameraCaptureSession.CaptureCallback} where a
 * {@link CameraCaptureCallback} is expected, so that it can be taken out again unchanged.
 */
final class Camera2CaptureCallbackWrapper extends CameraCaptureCallback {

    private final CameraCaptureSession.CaptureCallback captureCallback;

    Camera2CaptureCallbackWrapper(@NonNull CameraCaptureSession.CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }

    @NonNull
    CameraCaptureSession.CaptureCallback getCaptureCallback() {
        return captureCallback;
    }
}
