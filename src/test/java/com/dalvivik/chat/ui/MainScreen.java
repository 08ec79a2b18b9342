/*
 * Helpers shared by the UI tests. open re-enables ButterKnife taps and builds a visible
 * MainActivity; page searches the activity's fragments and their children; awaitWhileTimePasses
 * polls a condition while moving the main looper's clock; row lays a RecyclerView out at a fixed
 * size to get a row's view.
 */
package com.dalvivik.chat.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen as the launcher opens it for a signed-in user, its pages, and waiting while the
 * app's clock runs (refresh animations, timers).
 */
public final class MainScreen {

    public static ActivityController<MainActivity> open() {
        allowTaps();
        return Robolectric.buildActivity(MainActivity.class).setup().visible();
    }

    /**
     * ButterKnife ignores every bound tap until the re-enable it posts after a tap has run; a test
     * that ends before it runs leaves taps off for the tests after it (the looper is cleared).
     */
    public static void allowTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so it is set with a null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The page or child page of the given class, once created.
     */
    public static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
            // Only one level of child fragments is searched, and the first match in fragment
            // manager order wins.
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Like TestServer.await, moving the app's clock 100 ms at a time.
     */
    public static void awaitWhileTimePasses(BooleanSupplier condition) {
        // The 15 s limit is wall time, independent of the looper clock that each pass moves by 100
        // ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep gives background threads, such as network replies, time to
                // deliver between clock steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The row a list shows at a position, after a layout pass.
     */
    public static View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 4000 make the list lay out its rows. A position outside what this
        // pass lays out has no view holder, and the .itemView access then throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
