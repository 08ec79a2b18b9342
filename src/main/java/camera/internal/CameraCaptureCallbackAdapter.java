/*
 * Bridges in the opposite direction to the wrapper: a platform session callback that forwards to a
 * CameraX callback. Only completed and failed captures are passed on. Started, progressed,
 * sequence and buffer-lost events fall to the platform superclass's empty methods. The session and
 * request are dropped, because the CameraX callback takes only the result or the failure.
 */
package camera.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * Lets a {@link CameraCaptureCallback} hear a capture session: completed and failed captures are
 * handed on to it.
 */
final class CameraCaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {

    private final CameraCaptureCallback cameraCaptureCallback;

    CameraCaptureCallbackAdapter(@NonNull CameraCaptureCallback cameraCaptureCallback) {
        this.cameraCaptureCallback = cameraCaptureCallback;
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session,
            @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        cameraCaptureCallback.onCaptureCompleted(result);
    }

    @Override
    public void onCaptureFailed(@NonNull CameraCaptureSession session,
            @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
        cameraCaptureCallback.onCaptureFailed(failure);
    }
}
