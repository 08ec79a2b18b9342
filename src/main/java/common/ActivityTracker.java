/*
 * Keeps one static list in the order screens register, so the last element is the newest live
 * screen that top and ActivityUtils report.
 */
package common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are alive, oldest first: each registers when created and unregisters when
 * destroyed.
 */
public class ActivityTracker {
    /**
     * The list is static and holds strong references, so every register needs a matching
     * unregister or the screen stays here. It is not synchronized, so all calls must come from one
     * thread.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        activities.add(activity);
    }

    public static void unregister(Activity activity) {
        // remove drops only the first equal entry, so a screen registered twice needs two
        // unregister calls.
        activities.remove(activity);
    }

    /**
     * The newest live screen, or null when none is.
     */
    public static Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
