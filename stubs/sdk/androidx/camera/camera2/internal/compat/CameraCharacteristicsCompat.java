/*
 * Stand-in for CameraX's CameraCharacteristicsCompat (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for CameraX's CameraCharacteristicsCompat (camera-camera2 is not served): reads the
 * platform CameraCharacteristics it wraps.
 */
public final class CameraCharacteristicsCompat {

    private final CameraCharacteristics characteristics;

    private CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** Wraps the given characteristics. */
    @NonNull
    public static CameraCharacteristicsCompat toCameraCharacteristicsCompat(
            @NonNull CameraCharacteristics characteristics) {
        return new CameraCharacteristicsCompat(characteristics);
    }

    /** Returns the value of key, or null when the camera does not report it. */
    @Nullable
    public <T> T get(@NonNull CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
