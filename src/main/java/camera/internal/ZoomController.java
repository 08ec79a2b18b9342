/*
 * Only groups the ZoomImpl interface; the private constructor prevents instances. The completer
 * passed to setZoomRatio can be settled only from onCaptureResult, the one method that sees
 * results, while applyTo carries the wanted ratio into each request it is given.
 */
package camera.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Names the zoom implementations a camera control drives. */
final class ZoomController {

    private ZoomController() {
    }

    /** One way of zooming: it sets the ratio on requests and learns from their results. */
    interface ZoomImpl {
        float getMinZoom();

        float getMaxZoom();

        /** Puts the zoom this implementation currently wants into the request options. */
        void applyTo(@NonNull Camera2ImplConfig.Builder builder);

        /** Returns to no zoom and fails a pending zoom future. */
        void reset();

        /** Asks for zoomRatio; completer is set once a capture result shows it applied. */
        void setZoomRatio(float zoomRatio, @NonNull CallbackToFutureAdapter.Completer<Void> completer);

        void onCaptureResult(@NonNull TotalCaptureResult result);
    }
}
