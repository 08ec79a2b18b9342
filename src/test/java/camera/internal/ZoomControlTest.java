/*
 * Checks how ZoomControl tracks a requested zoom ratio. setZoomRatio stores the ratio that applyTo
 * writes into the next request and keeps a completer, which onCaptureResult completes once a
 * result's request shows that ratio. A newer setZoomRatio or a reset fails the waiting completer
 * with OperationCanceledException. reset also puts the sent ratio back to 1.
 */
package camera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class ZoomControlTest {

    private CameraDevice device;
    private ZoomControl zoom;

    @Before
    public void setUp() throws Exception {
        device = TestCamera.open();
        // The supported range 0.5 to 8 is set only on these characteristics, which go straight to
        // ZoomControl. The opened device keeps its own default characteristics.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE,
                new Range<>(0.5f, 8f));
        zoom = new ZoomControl(CameraCharacteristicsCompat.toCameraCharacteristicsCompat(characteristics));
    }

    private ListenableFuture<Void> setZoom(float ratio) {
        // Wraps the completer-based call in a future. The returned string only labels the future
        // for debugging.
        return CallbackToFutureAdapter.getFuture(completer -> {
            zoom.setZoomRatio(ratio, completer);
            return "zoom";
        });
    }

    private float sentRatio() {
        Camera2ImplConfig.Builder builder = new Camera2ImplConfig.Builder();
        zoom.applyTo(builder);
        // -1 comes back only when applyTo wrote no zoom ratio, so any real ratio differs from it.
        return builder.build().getCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, -1f);
    }

    @Test
    public void zoomIsSentAndCompletesWhenAResultShowsIt() throws Exception {
        ListenableFuture<Void> future = setZoom(2f);
        // The ratio goes into the request as asked, before any result arrives.
        assertEquals(2f, sentRatio(), 0f);

        // A result whose request shows 2 completes the future at once.
        zoom.onCaptureResult(TestCamera.resultWithZoom(device, 2f));
        assertTrue(future.isDone());
        future.get();
    }

    @Test
    public void otherResultsWaitAndNewZoomOrResetFailsThePendingOne() throws Exception {
        ListenableFuture<Void> first = setZoom(2f);
        // A result still showing 1 is not the awaited 2, so the first future stays open.
        zoom.onCaptureResult(TestCamera.resultWithZoom(device, 1f));
        assertFalse(first.isDone());

        ListenableFuture<Void> second = setZoom(3f);
        assertCanceled(first);
        zoom.reset();
        assertCanceled(second);
        // After reset the next request asks for a ratio of 1 again.
        assertEquals(1f, sentRatio(), 0f);
    }

    private static void assertCanceled(ListenableFuture<Void> future) throws Exception {
        try {
            future.get();
            // This error is thrown outside what the catch takes, since an AssertionError is not an
            // ExecutionException. A future that completed normally therefore fails the test.
            throw new AssertionError("future completed");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof CameraControl.OperationCanceledException);
        }
    }
}
