package camera.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback;

import java.util.ArrayList;
import java.util.List;

/** Used to convert from {@link CameraCaptureCallback} to {@link CameraCaptureSession.CaptureCallback} */
final class CaptureCallbackMerger {

    @Nullable
    static CameraCaptureSession.CaptureCallback merge(@Nullable CameraCaptureCallback captureCallback) {
        CameraCaptureSession.CaptureCallback callback = null;
        if (captureCallback != null) {
            ArrayList<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();
            collectCallbacks(captureCallback, callbacks);

            if (callbacks.size() == 1) {
                // If there is exactly one callback, we can just use it directly.
                callback = callbacks.get(0);
            } else {
                // Otherwise, combine the found callbacks.
                callback = CaptureCallbacks.createComboCallback(callbacks);
            }
        }
        return callback;
    }

    /**
     * Appends leaf callbacks depth-first, so their order matches the nesting order of the combos.
     */
    static void collectCallbacks(CameraCaptureCallback captureCallback,
                                 List<CameraCaptureSession.CaptureCallback> callbacks) {
        if (captureCallback instanceof ComboCameraCaptureCallback) {
            ComboCameraCaptureCallback comboCallback = (ComboCameraCaptureCallback) captureCallback;

            // Nested combos are flattened, so the merged result never holds a combo inside a
            // combo.
            for (CameraCaptureCallback nestedCallback : comboCallback.getCallbacks()) {
                collectCallbacks(nestedCallback, callbacks);
            }
        } else if (captureCallback instanceof Camera2CaptureCallbackWrapper) {
            // If the captureCallback is already a Camera2CaptureCallbackWrapper,
            // we can use the underlying CaptureCallback directly.
            Camera2CaptureCallbackWrapper wrapper =
                    (Camera2CaptureCallbackWrapper) captureCallback;
            // Unwrapping here avoids adapting a callback that already came from the platform type.
            callbacks.add(wrapper.getCaptureCallback());
        } else {
            // Otherwise wrap the callback to convert it to a CaptureCallback.
            callbacks.add(new CameraCaptureCallbackAdapter(captureCallback));
        }
    }
}
