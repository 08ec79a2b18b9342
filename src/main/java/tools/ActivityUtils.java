/*
 * Forwards to ActivityTracker, so only screens that registered themselves can be found.
 */
package tools;

import android.app.Activity;

import common.ActivityTracker;

/**
 * Finds the screen the user is looking at.
 */
public class ActivityUtils {
    /**
     * The newest live screen, or null when none is.
     */
    public static Activity getTopActivity() {
        return ActivityTracker.top();
    }
}
