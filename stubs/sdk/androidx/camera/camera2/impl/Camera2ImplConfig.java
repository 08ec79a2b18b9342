/*
 * Stand-in for CameraX's Camera2ImplConfig (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CameraX's Camera2ImplConfig (camera-camera2 is not served): the capture request
 * options a request is built with. Plain: a map from request key to value.
 */
public final class Camera2ImplConfig {

    private final Map<CaptureRequest.Key<?>, Object> options;

    private Camera2ImplConfig(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = options;
    }

    /** Returns the value set for key, or valueIfMissing when none is set. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getCaptureRequestOption(@NonNull CaptureRequest.Key<T> key,
            @Nullable T valueIfMissing) {
        return options.containsKey(key) ? (T) options.get(key) : valueIfMissing;
    }

    /** Collects options; a later value for the same key replaces the earlier one. */
    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        @NonNull
        public <T> Builder setCaptureRequestOption(@NonNull CaptureRequest.Key<T> key,
                @NonNull T value) {
            options.put(key, value);
            return this;
        }

        @NonNull
        public Camera2ImplConfig build() {
            return new Camera2ImplConfig(new HashMap<>(options));
        }
    }
}
