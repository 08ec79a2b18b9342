/*
 * Holds one Handler on the main looper. Each runnable runs there after delayMillis, and nothing
 * here can cancel it.
 */
package tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread after a delay.
 */
public class HandlerUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
