/*
 * Shared state and helpers for the shop tests. stock and coinGoodsOnSale set what BillingClient
 * and the test server offer. show records each started controller in a static list, which
 * closeScreens walks backwards and then empties, so closeScreens belongs after every test that
 * calls show. row and text read a list's rows as they are laid out, and started finds one screen
 * among the started intents.
 */
package com.dalvivik.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the shop tests share: the Play products on sale (the server's catalogue, in dollars), the
 * screens a test opens (ended after it, so none stays registered for events) and the rows of a list
 * as a user sees them.
 */
public final class Store {
    /**
     * Static, so controllers pile up across tests until closeScreens clears them.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Puts the server's products on sale in the billing stand-in.
     */
    public static void stock() {
        // inapp and subs are the values of BillingClient.ProductType for one-time products and for
        // subscriptions.
        BillingClient.addProduct("coins_60", "inapp", 990000, "USD");
        BillingClient.addProduct("coins_300", "inapp", 4990000, "USD");
        BillingClient.addProduct("coins_980", "inapp", 14990000, "USD");
        BillingClient.addProduct("first_charge", "inapp", 1990000, "USD");
        BillingClient.addProduct("vip_week", "subs", 2990000, "USD");
        BillingClient.addProduct("vip_month", "subs", 9990000, "USD");
        BillingClient.addProduct("vip_coins", "inapp", 19990000, "USD");
    }

    /**
     * Puts the server's coin goods on sale, or takes them off.
     */
    public static void coinGoodsOnSale(boolean onSale) {
        // Only the three coin packs change. first_charge and vip_coins keep their sale state.
        for (String goods : new String[] {"coins_60", "coins_300", "coins_980"}) {
            TestServer.get().setOnSale(goods, onSale);
        }
    }

    /**
     * The screen of a started controller, kept to be ended by closeScreens.
     */
    public static <T extends Activity> T show(ActivityController<T> screen) {
        // The controller is expected to be started already; this only records it and returns its
        // activity.
        screens.add(screen);
        return screen.get();
    }

    /**
     * Ends the screens shown, the last first, as the system does.
     */
    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            // The state is read once, before any step. A resumed screen therefore runs pause, stop
            // and destroy in turn, a created one only destroy, and a destroyed one nothing.
            Lifecycle.State state = ((ComponentActivity) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            if (state != Lifecycle.State.DESTROYED) {
                screen.destroy();
            }
        }
        // Cleared so that a later call does not end the same controllers again.
        screens.clear();
    }

    /**
     * The row at position, after laying the list out on a phone-sized screen.
     */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure forces a layout even without a shown window, so the rows
        // that fit get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row beyond the 1920 laid-out pixels.
        // position must therefore be a row that fits on that screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The text of a view inside a row or screen.
     */
    public static String text(View parent, int id) {
        // The id must name a TextView.
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The next screen started that is of the given class (others started before it are passed
     * over), or null.
     */
    public static Intent started(Class<?> screen) {
        Intent intent;
        // Each call takes an intent off the application's started list. Intents passed over here
        // are gone for later calls.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }
}
