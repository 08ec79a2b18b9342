/*
 * Checks that CaptureCallbackMerger.merge turns a tree of CameraCaptureCallbacks into one platform
 * CameraCaptureSession.CaptureCallback. Each helper callback appends its name to the shared heard
 * list. The order in heard therefore shows the order in which the merged callback passed one
 * completed capture on, through nested combos and a Camera2CaptureCallbackWrapper alike.
 */
package camera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CaptureCallbackMergerTest {

    /**
     * Names of the callbacks in the order their onCaptureCompleted ran. JUnit makes a new instance
     * for each test, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    private CameraCaptureCallback cameraCallback(String name) {
        return new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull TotalCaptureResult result) {
                heard.add(name);
            }
        };
    }

    private CameraCaptureSession.CaptureCallback platformCallback(String name) {
        return new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                    @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                heard.add(name);
            }
        };
    }

    @Test
    public void mergedCallbackReachesEveryNestedCallbackInOrder() {
        // "b" sits inside a wrapper around a platform callback, and "c" sits in a combo inside the
        // combo. The expected a, b, c proves both kinds are reached, depth first and in list
        // order.
        CameraCaptureCallback nested = new ComboCameraCaptureCallback(Arrays.asList(
                cameraCallback("a"),
                new Camera2CaptureCallbackWrapper(platformCallback("b")),
                new ComboCameraCaptureCallback(Arrays.asList(cameraCallback("c")))));

        // Session and request are null here. That is enough because the helpers record only that
        // they were called and read neither argument.
        CaptureCallbackMerger.merge(nested)
                .onCaptureCompleted(null, null, TotalCaptureResultBuilder.newBuilder().build());

        assertEquals(Arrays.asList("a", "b", "c"), heard);
    }

    @Test
    public void aSingleCallbackIsUsedDirectlyAndNullStaysNull() {
        CameraCaptureSession.CaptureCallback platform = platformCallback("b");
        // A combo holding just one wrapper yields the very platform callback it wraps, compared by
        // identity rather than by equality.
        assertSame(platform, CaptureCallbackMerger.merge(new ComboCameraCaptureCallback(
                Arrays.asList(new Camera2CaptureCallbackWrapper(platform)))));
        assertNull(CaptureCallbackMerger.merge(null));
    }
}
