/*
 * Stand-in for CameraX's DeferrableSurface (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.core.impl;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's DeferrableSurface (camera-core is not served): a Surface that its
 * subclass provides later. Once closed, it no longer hands out its Surface.
 */
public abstract class DeferrableSurface {

    private boolean closed;

    /** Returns the Surface, or a future failed with SurfaceClosedException after close(). */
    @NonNull
    public final ListenableFuture<Surface> getSurface() {
        synchronized (this) {
            if (closed) {
                return Futures.immediateFailedFuture(
                        new SurfaceClosedException("DeferrableSurface already closed."));
            }
        }
        return provideSurface();
    }

    /** Closes this surface; getSurface() fails from now on. */
    public synchronized void close() {
        closed = true;
    }

    /** Supplies the Surface, done when it is ready. */
    @NonNull
    protected abstract ListenableFuture<Surface> provideSurface();

    /** The Surface of a closed DeferrableSurface was asked for. */
    public static final class SurfaceClosedException extends Exception {
        public SurfaceClosedException(@NonNull String message) {
            super(message);
        }
    }
}
