/*
 * Tracks the session opens in progress for one camera. DefaultCaptureSession registers each open
 * future, a listener removes the future once it is done, and FeatureCaptureSession reads a copy to
 * wait on. All three methods lock on this object, so the set is never seen halfway through a
 * change.
 */
package camera.internal;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the capture sessions of one camera that are still being opened, in the order they
 * started, so that a session can wait for the ones before it.
 */
final class SurfaceProvider {

    private final Set<ListenableFuture<Void>> openingSessions = new LinkedHashSet<>();

    /** Records a session being opened; it is dropped once openFuture is done, however it ends. */
    synchronized void onCreateCaptureSession(@NonNull ListenableFuture<Void> openFuture) {
        openingSessions.add(openFuture);
        // The direct-executor listener runs on the completing thread, or at once if the future is
        // already done, in which case the entry is removed right after being added.
        openFuture.addListener(() -> onCaptureSessionOpened(openFuture),
                MoreExecutors.directExecutor());
    }

    private synchronized void onCaptureSessionOpened(ListenableFuture<Void> openFuture) {
        openingSessions.remove(openFuture);
    }

    /** Returns the open futures of the sessions still being opened, oldest first. */
    @NonNull
    synchronized List<ListenableFuture<Void>> getOpeningSessions() {
        return new ArrayList<>(openingSessions);
    }
}
