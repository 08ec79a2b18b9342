/*
 * Stand-in for CameraX's OutputConfigurationCompat (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Stand-in for CameraX's OutputConfigurationCompat (camera-camera2 is not served): one output
 * Surface of a capture session.
 */
public final class OutputConfigurationCompat {

    private final Surface surface;

    public OutputConfigurationCompat(@NonNull Surface surface) {
        this.surface = surface;
    }

    /** Returns the output Surface. */
    @NonNull
    public Surface getSurface() {
        return surface;
    }

    /** Returns the platform OutputConfiguration for this output (API 24 and up). */
    @NonNull
    @RequiresApi(24)
    public OutputConfiguration unwrap() {
        // This builds a new OutputConfiguration on each call, whereas CameraX's compat returns the
        // one object it wraps.
        return new OutputConfiguration(surface);
    }
}
