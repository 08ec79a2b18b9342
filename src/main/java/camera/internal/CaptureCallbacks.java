/*
 * Fans out platform capture events. createComboCallback returns one callback that, for each of the
 * seven capture events, calls the same method on every member in list order with the same
 * arguments. The member list is copied when the combo is built, so later changes to the caller's
 * list have no effect. A member that throws ends the loop, and the members after it miss that
 * event.
 */
package camera.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** Groups several {@link CameraCaptureSession.CaptureCallback}s into one. */
final class CaptureCallbacks {

    private CaptureCallbacks() {
    }

    /**
     * Returns a callback that hands every event on to each of the given callbacks, in list order.
     */
    @NonNull
    static CameraCaptureSession.CaptureCallback createComboCallback(
            @NonNull List<CameraCaptureSession.CaptureCallback> callbacks) {
        // An empty list is accepted and gives a callback that ignores every event.
        return new ComboCaptureCallback(callbacks);
    }

    /**
     * Private, so createComboCallback is the only way to build one; its only state is the member
     * list.
     */
    private static final class ComboCaptureCallback extends CameraCaptureSession.CaptureCallback {
        private final List<CameraCaptureSession.CaptureCallback> callbacks;

        ComboCaptureCallback(List<CameraCaptureSession.CaptureCallback> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            // Start events reach members in list order, so a member placed earlier sees each frame
            // start before the members after it.
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureStarted(session, request, timestamp, frameNumber);
            }
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureProgressed(session, request, partialResult);
            }
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                // Every member receives the same TotalCaptureResult object, so whatever one member
                // keeps is the same object the others see.
                callback.onCaptureCompleted(session, request, result);
            }
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                // A failure is reported to every member, even one that an earlier member has
                // already reacted to; each member decides its own reaction.
                callback.onCaptureFailed(session, request, failure);
            }
        }

        @Override
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session,
                int sequenceId, long frameNumber) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
            }
        }

        @Override
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session,
                int sequenceId) {
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureSequenceAborted(session, sequenceId);
            }
        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            // Each member hears about the same lost target Surface and frame number; a member can
            // keep the later members from hearing it only by throwing.
            for (CameraCaptureSession.CaptureCallback callback : callbacks) {
                callback.onCaptureBufferLost(session, request, target, frameNumber);
            }
        }
    }
}
