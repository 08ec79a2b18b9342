package tools;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap on the same key within 500 ms of the last one counts as too fast.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    /**
     * One last key and time are kept for the whole app, not one per key.
     */
    private static int lastKey;
    private static long lastTime;

    public static boolean isFastClick(int key) {
        long now = SystemClock.elapsedRealtime();
        // lastTime updates even on a too-fast tap. With taps on key 7 at 1000, 1300 and 1600 ms,
        // the last two are fast; a tap on any other key in between resets the run.
        boolean fast = key == lastKey && now - lastTime < MIN_INTERVAL;
        lastKey = key;
        lastTime = now;
        return fast;
    }

    public static boolean onClick(int key) {
        return isFastClick(key);
    }
}
