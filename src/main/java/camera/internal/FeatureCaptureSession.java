/*
 * Changes DefaultCaptureSession only in configureSession and stop, each gated by one string in
 * features; every other step is inherited unchanged.
 */
package camera.internal;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A DefaultCaptureSession with the features that LEGACY cameras need. "wait_for_request" holds
 * configureSession until the sessions of the same camera still being opened have finished
 * opening; "deferrableSurface_close" closes the configured surfaces when the opener is stopped
 * after the session was created, so that the next session gets new ones.
 */
final class FeatureCaptureSession extends DefaultCaptureSession {

    /**
     * Matched by exact string, so an unknown entry has no effect.
     */
    private final Set<String> features;

    FeatureCaptureSession(@NonNull Set<String> features, @NonNull SurfaceProvider surfaceProvider,
            @NonNull Executor executor, @NonNull ScheduledExecutorService scheduledExecutorService,
            @NonNull Handler handler) {
        super(surfaceProvider, executor, scheduledExecutorService, handler);
        this.features = features;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> configureSession(@NonNull CameraDevice device,
            @NonNull SessionConfigurationCompat sessionConfiguration,
            @NonNull List<DeferrableSurface> deferrableSurfaces) {
        // The wait covers only the openings registered before this call. This session's own future
        // is registered later, by the superclass, so a session never waits on itself. The stopped
        // check runs after the wait, so a stop() during the wait still makes this call fail. The
        // wait continues on the direct executor, that is, on whichever thread completes the last
        // earlier open.
        if (!features.contains("wait_for_request")) {
            return super.configureSession(device, sessionConfiguration, deferrableSurfaces);
        }
        // Sessions that failed to open count as finished too.
        return Futures.transformAsync(
                Futures.successfulAsList(surfaceProvider.getOpeningSessions()),
                ignored -> super.configureSession(device, sessionConfiguration, deferrableSurfaces),
                MoreExecutors.directExecutor());
    }

    @Override
    public boolean stop() {
        // The superclass decides first. Surfaces are closed only when it reports that
        // configureSession had already run, because only then were any surfaces recorded.
        boolean notStarted = super.stop();
        if (!notStarted && features.contains("deferrableSurface_close")) {
            for (DeferrableSurface deferrableSurface : getConfiguredSurfaces()) {
                deferrableSurface.close();
            }
        }
        return notStarted;
    }
}
