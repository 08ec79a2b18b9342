/*
 * Opens a capture session in steps that share one lock. prepareSurfaces resolves the output
 * Surfaces under a timeout, openSession builds the configuration, and configureSession creates the
 * session on the device. configureSession's future is completed only by the state callback that
 * openSession builds, so the configuration passed to configureSession must come from openSession.
 * The open future is also registered with the SurfaceProvider, so later sessions of the same
 * camera can wait on it. stop() shuts off every later step.
 */
package camera.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Opens one capture session on a camera device. After stop() it opens nothing more; a session
 * whose creation has already started still finishes.
 */
class DefaultCaptureSession implements CaptureSessionAdapter.Delegate {

    @NonNull
    final SurfaceProvider surfaceProvider;
    private final Executor executor;
    private final ScheduledExecutorService scheduledExecutorService;
    private final Handler handler;

    private final Object lock = new Object();
    /**
     * Once set, it is never cleared; after that, configureSession and prepareSurfaces fail at once
     * with a CancellationException.
     */
    private boolean stopped;
    /**
     * Stays null until configureSession runs, which is how stop() tells whether session creation
     * has begun.
     */
    private ListenableFuture<Void> openFuture;
    private ListenableFuture<List<Surface>> startingSurfaces;
    private List<DeferrableSurface> configuredSurfaces = Collections.emptyList();
    /**
     * Set when the open future is built and cleared by the first completeOpen, so the future is
     * completed at most once.
     */
    private CallbackToFutureAdapter.Completer<Void> openCompleter;

    DefaultCaptureSession(@NonNull SurfaceProvider surfaceProvider, @NonNull Executor executor,
            @NonNull ScheduledExecutorService scheduledExecutorService, @NonNull Handler handler) {
        this.surfaceProvider = surfaceProvider;
        this.executor = executor;
        this.scheduledExecutorService = scheduledExecutorService;
        this.handler = handler;
    }

    /**
     * Returns the configuration to create the session with; the session's outcome goes to
     * listener and completes the future of configureSession.
     */
    @NonNull
    @Override
    public SessionConfigurationCompat openSession(int sessionType,
            @NonNull List<OutputConfigurationCompat> configs,
            @NonNull CameraSession.StateCallback listener) {
        return new SessionConfigurationCompat(sessionType, configs, executor,
                new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession session) {
                        // The listener runs before the future is completed, so its work is done
                        // before anything waiting on configureSession's future resumes.
                        listener.onConfigured(session);
                        completeOpen(null);
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                        listener.onConfigureFailed(session);
                        completeOpen(new IllegalStateException("onConfigureFailed"));
                    }
                });
    }

    @NonNull
    @Override
    public Executor getExecutor() {
        return executor;
    }

    /**
     * Creates the capture session on device. The future completes when the session is
     * configured, and fails when it cannot be, or when the opener was already stopped.
     */
    @NonNull
    @Override
    public ListenableFuture<Void> configureSession(@NonNull CameraDevice device,
            @NonNull SessionConfigurationCompat sessionConfiguration,
            @NonNull List<DeferrableSurface> deferrableSurfaces) {
        synchronized (lock) {
            if (stopped) {
                return Futures.immediateFailedFuture(
                        new CancellationException("Opener is disabled"));
            }
            // Copied so that later changes to the caller's list do not change what
            // getConfiguredSurfaces returns.
            configuredSurfaces = new ArrayList<>(deferrableSurfaces);
            // getFuture runs this block at once, on this thread, with lock still held; Java
            // monitors are reentrant, so the nested synchronized does not deadlock.
            openFuture = CallbackToFutureAdapter.getFuture(completer -> {
                synchronized (lock) {
                    openCompleter = completer;
                }
                // A CameraAccessException thrown here fails the future.
                createCaptureSession(device, sessionConfiguration);
                return "configureSession[" + this + "]";
            });
            // Registered before returning, so any session opened after this one already sees it as
            // opening.
            surfaceProvider.onCreateCaptureSession(openFuture);
            // The caller gets a view whose cancellation does not reach openFuture, so cancelling
            // it never aborts the open that the SurfaceProvider tracks.
            return Futures.nonCancellationPropagating(openFuture);
        }
    }

    private void createCaptureSession(CameraDevice device,
            SessionConfigurationCompat sessionConfiguration) throws CameraAccessException {
        // From API 28, the device takes the whole SessionConfiguration. Below that, only each
        // output's Surface is passed, and the callbacks arrive on handler instead of executor.
        if (Build.VERSION.SDK_INT >= 28) {
            device.createCaptureSession(sessionConfiguration.unwrap());
        } else {
            List<Surface> surfaces = new ArrayList<>();
            for (OutputConfigurationCompat output : sessionConfiguration.getOutputConfigurations()) {
                surfaces.add(output.getSurface());
            }
            device.createCaptureSession(surfaces, sessionConfiguration.getStateCallback(), handler);
        }
    }

    private void completeOpen(Throwable failure) {
        CallbackToFutureAdapter.Completer<Void> completer;
        synchronized (lock) {
            // Taking and clearing the completer under the lock lets only the first of competing
            // calls complete the future. Completing it outside the lock keeps the future's
            // listeners from running while lock is held.
            completer = openCompleter;
            openCompleter = null;
        }
        // Null when the future was already completed, so a second outcome report is dropped.
        if (completer == null) {
            return;
        }
        if (failure == null) {
            completer.set(null);
        } else {
            completer.setException(failure);
        }
    }

    /**
     * Gets the Surfaces of deferrableSurfaces, in order. The future fails when one of them
     * cannot be had, when they are not all there within timeout milliseconds, or when the
     * opener was already stopped.
     */
    @NonNull
    @Override
    public ListenableFuture<List<Surface>> prepareSurfaces(
            @NonNull List<DeferrableSurface> deferrableSurfaces, long timeout) {
        synchronized (lock) {
            if (stopped) {
                return Futures.immediateFailedFuture(
                        new CancellationException("Opener is disabled"));
            }
            List<ListenableFuture<Surface>> surfaces = new ArrayList<>();
            for (DeferrableSurface deferrableSurface : deferrableSurfaces) {
                surfaces.add(deferrableSurface.getSurface());
            }
            // When timeout passes, withTimeout fails the combined future with a TimeoutException
            // and cancels the pending fetch. For example, with 500, every surface must be ready
            // within half a second.
            startingSurfaces = Futures.withTimeout(Futures.allAsList(surfaces), timeout,
                    TimeUnit.MILLISECONDS, scheduledExecutorService);
            // Cancelling the returned view leaves startingSurfaces running; only stop() cancels
            // it.
            return Futures.nonCancellationPropagating(startingSurfaces);
        }
    }

    /**
     * Stops the opener and cancels a pending prepareSurfaces. Returns true when no session
     * creation had started, false when configureSession had already run.
     */
    @Override
    public boolean stop() {
        ListenableFuture<List<Surface>> starting;
        boolean notStarted;
        synchronized (lock) {
            // A repeated stop() finds stopped already true and cancels nothing a second time.
            starting = stopped ? null : startingSurfaces;
            stopped = true;
            notStarted = openFuture == null;
        }
        if (starting != null) {
            // Cancelled outside the lock, so listeners run by the cancellation do not run while
            // lock is held.
            starting.cancel(true);
        }
        return notStarted;
    }

    /** Returns the surfaces the session was configured with, empty before configureSession. */
    @NonNull
    List<DeferrableSurface> getConfiguredSurfaces() {
        synchronized (lock) {
            return configuredSurfaces;
        }
    }
}
