/*
 * Keeps the zoom ratio that goes into capture requests and completes a caller's future once a
 * capture result shows that ratio was used. setZoomRatio stores two things: the ratio applyTo
 * writes into every request builder, and the target onCaptureResult waits for. Only one completer
 * is held at a time, and reset fails it when the camera stops. The minimum and maximum zoom come
 * from the zoom-ratio range read once in the constructor.
 */
package camera.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.camera2.impl.Camera2ImplConfig;

final class ZoomControl implements ZoomController.ZoomImpl {

    /**
     * Read once from the camera characteristics; getMinZoom and getMaxZoom only return its bounds.
     */
    private final Range<Float> zoomRange;

    /**
     * Null when no zoom change is waiting for confirmation; it is set by setZoomRatio and cleared
     * by reset or by a matching result.
     */
    private CallbackToFutureAdapter.Completer<Void> zoomCompleter;

    private float zoomRatio = 1.0f;
    /**
     * Kept apart from zoomRatio: reset puts zoomRatio back to 1.0 but leaves this value unchanged.
     */
    private float targetRatio = 1.0f;

    private final CameraCharacteristicsCompat characteristics;

    ZoomControl(@NonNull CameraCharacteristicsCompat cameraCharacteristics) {
        characteristics = cameraCharacteristics;
        zoomRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }


    @Override
    public void reset() {
        // After reset, applyTo sends 1.0 in the following requests.
        zoomRatio = 1.0f;

        if (zoomCompleter != null) {
            zoomCompleter.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            zoomCompleter = null;
        }
    }

    /**
     * Sends zoomRatio from the next request on. The future of a zoom still pending fails, and
     * completer is set once a capture result shows the new ratio.
     */
    @Override
    public void setZoomRatio(float zoomRatio,
            @NonNull CallbackToFutureAdapter.Completer<Void> completer) {
        this.zoomRatio = zoomRatio;
        if (zoomCompleter != null) {
            zoomCompleter.setException(new CameraControl.OperationCanceledException(
                    "There is a new zoomRatio being set"));
        }
        targetRatio = zoomRatio;
        zoomCompleter = completer;
    }


    @Override
    public void onCaptureResult(@NonNull TotalCaptureResult result) {
        if (zoomCompleter != null) {
            final CaptureRequest request = result.getRequest();
            Float appliedZoomRatio = null;

            if (request != null) {
                appliedZoomRatio = request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }

            // A result whose request has no zoom ratio neither completes nor fails the pending
            // future, so it keeps waiting for a later result.
            if (appliedZoomRatio == null) {
                return;
            }

            // Exact float comparison: with a target of 2.0, a result from an older request still
            // at 1.0 leaves the future pending, and the first result carrying 2.0 completes it.
            if (targetRatio == appliedZoomRatio) {
                zoomCompleter.set(null);
                zoomCompleter = null;
            }

        }
    }


    @Override
    public void applyTo(@NonNull Camera2ImplConfig.Builder builder) {
        // Writes the current zoomRatio each time a request is built, so a new ratio takes effect
        // from the next request built.
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio);
    }

    @Override
    public float getMaxZoom() {
        return zoomRange.getUpper();

    }

    @Override
    public float getMinZoom() {
        return zoomRange.getLower();

    }
}
