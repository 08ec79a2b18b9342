/*
 * Stand-in for CameraX's CameraCaptureCallbacks (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.core.impl;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for CameraX's CameraCaptureCallbacks (camera-core is not served): only the combo
 * callback that groups several callbacks.
 */
public final class CameraCaptureCallbacks {

    private CameraCaptureCallbacks() {
    }

    /** Holds callbacks that are all to hear the same captures, in the order given. */
    public static final class ComboCameraCaptureCallback extends CameraCaptureCallback {
        /**
         * Capture events reach none of these here, whereas CameraX's combo callback forwards each
         * event to every callback.
         */
        private final List<CameraCaptureCallback> callbacks;

        public ComboCameraCaptureCallback(@NonNull List<CameraCaptureCallback> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        /** Returns the grouped callbacks, unmodifiable. */
        @NonNull
        public List<CameraCaptureCallback> getCallbacks() {
            return Collections.unmodifiableList(callbacks);
        }
    }
}
