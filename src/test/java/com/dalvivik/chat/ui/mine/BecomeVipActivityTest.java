/*
 * Drives the VIP purchase screen end to end under Robolectric, against the test server and the
 * app's own billing client. A first visit buys the coin pack and confirms it is consumed. A second
 * visit checks the product rows, the self-turning perk banner, the price label and the perk text
 * that follow the chosen product, and a subscription that grants VIP and coins only once the
 * launched Play flow is paid. State comes from Store.stock() and TestServer.signIn() at the start
 * of the test, and the screens it shows are closed after it.
 */
package com.dalvivik.chat.ui.mine;

import static com.dalvivik.chat.Store.row;
import static com.dalvivik.chat.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.dalvivik.chat.R;
import com.dalvivik.chat.Store;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class BecomeVipActivityTest {

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    public void closeScreens() {
        Store.closeScreens();
    }

    @Test
    public void subscribesThroughPlayAndBecomesAMember() throws Exception {
        Store.stock();
        TestServer.signIn();
        // The screen launches its purchase flows on this same client, so store.payLaunchedFlow()
        // completes whatever flow the last click on the price started.
        BillingClient store = MyApp.getInstance().billingClient;

        // the coin pack, once credited, is consumed: the next visit does not find it owned and stays
        ActivityController<BecomeVipActivity> first = Robolectric.buildActivity(BecomeVipActivity.class).setup();
        RecyclerView packs = first.get().findViewById(R.id.recyclerView);
        // Products arrive asynchronously, so the rows are awaited before any of them is clicked.
        TestServer.await(() -> packs.getAdapter().getItemCount() == 3);
        row(packs, 2).performClick();
        first.get().findViewById(R.id.priceText).performClick();
        store.payLaunchedFlow();
        // The screen finishes itself once the purchase is handled, which is what this waits for
        // before the balance is checked.
        TestServer.await(first.get()::isFinishing);
        // 1000 is the coin pack's amount, credited on this first visit.
        assertEquals(1000, MyApp.getInstance().account.balance);
        // The first instance is fully torn down before the second is built, so the second visit
        // starts from a new screen.
        first.pause().stop().destroy();
        BecomeVipActivity vip = Store.show(Robolectric.buildActivity(BecomeVipActivity.class).setup());

        // the server's products, each with the store's details (subscriptions and a one-time pack)
        RecyclerView products = vip.findViewById(R.id.recyclerView);
        TestServer.await(() -> products.getAdapter().getItemCount() == 3);
        assertEquals("VIP 1 week", text(row(products, 0), R.id.vip_product_name));
        assertEquals("VIP coin pack", text(row(products, 2), R.id.vip_product_name));

        // the perk banner turns a page every two seconds
        ViewPager banner = vip.findViewById(R.id.vp_banner);
        // Perk pages are looked up by their TYPE1 argument rather than their pager position, so
        // the check does not depend on which page is current.
        assertEquals("Unlimited Messages", text(perk(vip, 1).getView(), R.id.title));
        // The banner advances by itself, and await polls until the pager has moved to page 1.
        TestServer.await(() -> banner.getCurrentItem() == 1);
        assertEquals("Receive Coins Monthly", text(perk(vip, 2).getView(), R.id.title));
        assertFalse(vip.isFinishing());

        // no product picked: the price buys nothing
        TextView price = vip.findViewById(R.id.priceText);
        price.performClick();
        // With no product chosen the click launches no flow, so there is nothing to pay and
        // payLaunchedFlow throws.
        assertThrows(IllegalStateException.class, store::payLaunchedFlow);

        // a product shows its store price and its coins on the perk page
        row(products, 2).performClick();
        // Row 2 shows $19.99 and row 0 shows $2.99, and the perk page's coin amount follows the
        // selected row, 1000 for the pack and 50 for the week.
        assertEquals("$19.99", price.getText().toString());
        assertEquals("Receive 1000 Coins Monthly", text(perk(vip, 2).getView(), R.id.title));
        row(products, 0).performClick();
        assertEquals("$2.99", price.getText().toString());
        assertTrue(text(perk(vip, 2).getView(), R.id.title).endsWith(" 50 Coins"));

        // bought through Play: nothing is granted until the user pays
        price.performClick();
        // Draining the main looper lets anything posted by the click run, so the VIP flag still
        // being false shows the grant waits for payment.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserPrefs.getInstance().isVip());
        store.payLaunchedFlow();
        // The loading overlay is up while the paid purchase is confirmed, before the screen
        // finishes.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.loadingContainer).getVisibility());
        TestServer.await(vip::isFinishing);
        assertTrue(UserPrefs.getInstance().isVip());
        // 1050 is the 1000 coins from the first visit plus the 50 the weekly subscription brings.
        assertEquals(1050, MyApp.getInstance().account.balance);
    }

    /**
     * Returns the first fragment whose TYPE1 argument equals type, and fails the test with an
     * AssertionError when no page has it.
     */
    private static Fragment perk(BecomeVipActivity vip, int type) {
        for (Fragment fragment : vip.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("TYPE1") == type) {
                return fragment;
            }
        }
        throw new AssertionError("no perk page " + type);
    }
}
