/*
 * Stand-in for CameraX's CameraCaptureCallback (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.core.impl;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

/**
 * Stand-in for CameraX's CameraCaptureCallback (camera-core is not served): the callback a capture
 * reports to. Plain: it hears the platform result and failure, not CameraX's wrappers of them.
 * Subclasses override the events they need; the others are ignored.
 */
public abstract class CameraCaptureCallback {

    /** Called when a capture has completed with the given result. */
    public void onCaptureCompleted(@NonNull TotalCaptureResult result) {
    }

    /** Called when a capture has failed. */
    public void onCaptureFailed(@NonNull CaptureFailure failure) {
    }
}
