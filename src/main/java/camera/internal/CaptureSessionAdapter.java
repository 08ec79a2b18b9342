/*
 * Forwards each capture-session call (opening, configuring, preparing surfaces, stopping, and
 * getting the executor) unchanged to a Delegate chosen at construction. Factory holds the
 * executors, handler and surface provider, and decides which Delegate to build. It builds a
 * DefaultCaptureSession when its disabled-feature set is empty, and a FeatureCaptureSession given
 * that set otherwise. The set is filled once in the Factory constructor from mode, so every
 * adapter a Factory creates gets the same kind of delegate, and each create call builds a fresh
 * one.
 */
package camera.internal;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

final class CaptureSessionAdapter {

    /**
     * Every method of the adapter reads this delegate and nothing else, so the adapter's behaviour
     * is fixed by which implementation Factory picked.
     */
    private final Delegate delegate;

    CaptureSessionAdapter(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the delegate's SessionConfigurationCompat as is; this is the same type
     * configureSession later takes as its sessionConfiguration argument.
     */
    SessionConfigurationCompat openSession(int sessionType, @NonNull List<OutputConfigurationCompat> configs,
            @NonNull CameraSession.StateCallback listener) {
        return delegate.openSession(sessionType, configs, listener);
    }

    @NonNull
    public Executor getExecutor() {
        return delegate.getExecutor();
    }

    @NonNull
    ListenableFuture<Void> configureSession(@NonNull CameraDevice device,
            @NonNull SessionConfigurationCompat sessionConfiguration,
            @NonNull List<DeferrableSurface> deferrableSurfaces) {
        return delegate.configureSession(device, sessionConfiguration, deferrableSurfaces);
    }

    /**
     * The timeout is passed through untouched, so its unit and meaning are whatever the delegate
     * applies.
     */
    @NonNull
    ListenableFuture<List<Surface>> prepareSurfaces(@NonNull List<DeferrableSurface> deferrableSurfaces,
            long timeout) {
        return delegate.prepareSurfaces(deferrableSurfaces, timeout);
    }

    /**
     * Returns the delegate's boolean directly; the adapter keeps no state of its own that stopping
     * would need to clear.
     */
    boolean stop() {
        return delegate.stop();
    }

    /**
     * Holds the shared resources once so that each create call can build a new delegate from the
     * same executors, handler and surface provider.
     */
    static class Factory {

        @NonNull
        private final Executor executor;
        @NonNull
        private final ScheduledExecutorService scheduledExecutorService;
        @NonNull
        private final Handler handler;
        @NonNull
        private final SurfaceProvider surfaceProvider;
        /**
         * Only the value 2 is tested in the constructor; any other mode leaves disabledFeatures
         * empty.
         */
        private final int mode;
        /**
         * Besides being handed to FeatureCaptureSession, whether this set is empty is the sole
         * test create uses to choose the delegate type.
         */
        @NonNull
        private final Set<String> disabledFeatures = new HashSet<>();


        Factory(@NonNull Executor executor,
                @NonNull ScheduledExecutorService scheduledExecutorService, @NonNull Handler handler,
                @NonNull SurfaceProvider surfaceProvider, int mode) {
            this.executor = executor;
            this.scheduledExecutorService = scheduledExecutorService;
            this.handler = handler;
            this.surfaceProvider = surfaceProvider;
            this.mode = mode;

            // Mode 2 disables both features, which selects the feature-aware session below.
            if (mode == 2) {
                disabledFeatures.add("deferrableSurface_close");
            }

            if (mode == 2) {
                disabledFeatures.add("wait_for_request");
            }
        }

        /**
         * For example, mode 2 gives the set {"deferrableSurface_close", "wait_for_request"} and a
         * FeatureCaptureSession, while mode 0 gives an empty set and a DefaultCaptureSession.
         */
        CaptureSessionAdapter create() {
            CaptureSessionAdapter.Delegate delegate = disabledFeatures.isEmpty()
                    ? new DefaultCaptureSession(surfaceProvider, executor, scheduledExecutorService,
                            handler) : new FeatureCaptureSession(disabledFeatures, surfaceProvider, executor,
                    scheduledExecutorService, handler);
            return new CaptureSessionAdapter(delegate);
        }
    }


    /**
     * The implementations are DefaultCaptureSession and FeatureCaptureSession;
     * CaptureSessionAdapter mirrors these five methods one to one.
     */
    interface Delegate {
        @NonNull
        SessionConfigurationCompat openSession(int sessionType, @NonNull List<OutputConfigurationCompat> configs,
                @NonNull CameraSession.StateCallback listener);

        @NonNull
        Executor getExecutor();

        @NonNull
        ListenableFuture<Void> configureSession(@NonNull CameraDevice device,
                @NonNull SessionConfigurationCompat sessionConfiguration,
                @NonNull List<DeferrableSurface> deferrableSurfaces);

        @NonNull
        ListenableFuture<List<Surface>> prepareSurfaces(@NonNull List<DeferrableSurface> deferrableSurfaces,
                long timeout);

        boolean stop();

    }
}
