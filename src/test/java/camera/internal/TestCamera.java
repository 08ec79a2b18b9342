/*
 * Gives the camera tests a CameraDevice and capture results to feed it, both built from
 * Robolectric shadows. open must run first, because resultWithZoom needs the device to build its
 * request.
 */
package camera.internal;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Opens Robolectric's camera "0" and makes capture results for the camera tests. */
final class TestCamera {

    static CameraDevice open() throws Exception {
        CameraManager manager =
                RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // The shadow manager knows no cameras until one is added. Robolectric's default
        // characteristics are used here.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // A one-element array lets the anonymous callback hand the device out. A captured local
        // variable must be effectively final, so it could not be assigned directly.
        CameraDevice[] device = new CameraDevice[1];
        manager.openCamera("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                device[0] = camera;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        }, new Handler(Looper.getMainLooper()));
        // The open callback is posted to the main looper. Idling the looper runs onOpened before
        // the device is read; without it device[0] would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return device[0];
    }

    /** A result of a request that asked for zoomRatio. */
    static TotalCaptureResult resultWithZoom(CameraDevice device, float zoomRatio)
            throws Exception {
        CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        request.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio);
        // The built result carries no request of its own.
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
        // Sets the framework's private request field so that getRequest on the result returns a
        // request holding zoomRatio.
        ReflectionHelpers.setField(result, "mRequest", request.build());
        return result;
    }
}
