/*
 * A class rather than an interface, so a screen overrides onError only when it needs to.
 */
package util;

import android.util.Log;

/**
 * Told by CameraXView when the camera preview can't be shown; a screen may override it, the plain
 * one logs the cause.
 */
public class CameraListener {

    public void onError(Exception e) {
        Log.w("CameraListener", "camera preview failed", e);
    }
}
