/*
 * Drives CaptureSessionAdapter through a camera's session open on Robolectric. The deferrable
 * surfaces are prepared, a session is opened and configured on a test camera device, and then the
 * adapter is stopped. The mode given to the Factory decides whether stop closes the configured
 * deferrable surface, which is read back by whether its getSurface fails afterwards. An adapter
 * stopped before any work must refuse later preparing.
 */
package camera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureSessionAdapterTest {

    /**
     * Handed to the Factory as its scheduled executor. tearDown shuts it down so its thread does
     * not outlive the test.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * A real Surface backed by a SurfaceTexture with texture name 0, released in tearDown.
     */
    private final Surface surface = new Surface(new SurfaceTexture(0));
    /**
     * One deferrable surface whose provideSurface is already complete with the surface, so
     * preparing it never waits.
     */
    private final List<DeferrableSurface> deferrableSurfaces =
            Collections.singletonList(new DeferrableSurface() {
                @NonNull
                @Override
                protected ListenableFuture<Surface> provideSurface() {
                    return Futures.immediateFuture(surface);
                }
            });
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        scheduler.shutdownNow();
        surface.release();
    }

    private CaptureSessionAdapter create(int mode) {
        // The direct executor runs submitted work on the thread that submits it.
        return new CaptureSessionAdapter.Factory(MoreExecutors.directExecutor(), scheduler,
                new Handler(Looper.getMainLooper()), new SurfaceProvider(), mode).create();
    }

    /** Opens a session the way a camera does, stops the opener and says if the surface closed. */
    private boolean surfaceClosedAfterOpenAndStop(CaptureSessionAdapter adapter) throws Exception {
        // Preparing must hand back exactly the one provided surface.
        List<Surface> surfaces = adapter.prepareSurfaces(deferrableSurfaces, 1000).get();
        assertEquals(Collections.singletonList(surface), surfaces);
        CameraDevice device = TestCamera.open();
        // openSession builds the session request from the regular session type, one output on the
        // prepared surface, and a state callback that records the outcome. configureSession then
        // applies that request to the device together with the deferrable surfaces.
        ListenableFuture<Void> opened = adapter.configureSession(device, adapter.openSession(
                SessionConfiguration.SESSION_REGULAR,
                Collections.singletonList(new OutputConfigurationCompat(surfaces.get(0))),
                new CameraSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession session) {
                        heard.add("configured");
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                        heard.add("failed");
                    }
                }), deferrableSurfaces);
        // Blocks until configuring ends. heard must then hold only "configured", so
        // onConfigureFailed never ran.
        opened.get();
        assertEquals(Collections.singletonList("configured"), heard);

        // stop returns false after a session was opened. A fresh adapter stopped before any work
        // returns true, as the second test shows.
        assertFalse(adapter.stop());
        // getSurface fails only once the deferrable surface has been closed, so true here means
        // "closed".
        return failed(deferrableSurfaces.get(0).getSurface());
    }

    @Test
    public void legacyModeClosesTheConfiguredSurfacesOnStop() throws Exception {
        // Mode 2 is the one whose stop closes the surfaces configured in the session.
        assertTrue(surfaceClosedAfterOpenAndStop(create(2)));
    }

    @Test
    public void otherModesKeepThemAndAStoppedOpenerOpensNothing() throws Exception {
        // Mode 0 leaves the deferrable surface open after stop.
        assertFalse(surfaceClosedAfterOpenAndStop(create(0)));

        CaptureSessionAdapter stopped = create(0);
        assertTrue(stopped.stop());
        // Once stopped, prepareSurfaces gives a failed or canceled future instead of the surfaces.
        assertTrue(failed(stopped.prepareSurfaces(deferrableSurfaces, 1000)));
    }

    /**
     * Blocks on the future and reports a failure or a cancellation as true and a normal result as
     * false. An InterruptedException goes out to the test.
     */
    private static boolean failed(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            return false;
        } catch (ExecutionException | CancellationException e) {
            return true;
        }
    }
}
