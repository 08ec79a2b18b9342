/*
 * Tests RechargeDialog, an activity MainActivity starts when the wallet opened from an ended
 * offline chat is left with too few coins. leaveWalletOfOfflineChat opens and leaves that wallet,
 * and returns the RechargeDialog intent it caused, or null. The main test checks the goods and the
 * first-charge offer, then switches the pay sheet's country from us to India and pays by UPI on
 * the checkout page. It then buys the offer and one goods through Play, and ends with enough coins
 * that leaving starts nothing. After each test the static OfflineActivity.destroyed flag is reset
 * and screens shown through Store.show are closed.
 */
package com.dalvivik.chat.ui.dialog;

import static com.dalvivik.chat.Store.row;
import static com.dalvivik.chat.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.dalvivik.chat.R;
import com.dalvivik.chat.Store;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.OfflineActivity;
import com.dalvivik.chat.ui.WalletActivity;
import com.dalvivik.chat.ui.WebActivity;
import com.dalvivik.chat.ui.view.FlowLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.model.User;

@RunWith(RobolectricTestRunner.class)
public class RechargeDialogTest {

    @After
    public void closeScreens() {
        OfflineActivity.destroyed = false;
        Store.closeScreens();
    }

    @Test
    public void offersCoinsWhenAnOfflineChatEndsWithTooFewCoins() throws Exception {
        Store.stock();
        User user = TestServer.signIn();
        // MainActivity must be open, because it is the screen that reacts to leaving the wallet by
        // starting RechargeDialog.
        Store.show(Robolectric.buildActivity(MainActivity.class).setup());
        // the offline chat has ended while the user was in the wallet it opened
        OfflineActivity.destroyed = true;
        Intent recharge = leaveWalletOfOfflineChat();
        // The name extra from the wallet's intent is passed on to the dialog's intent.
        assertEquals("Anna", recharge.getStringExtra("name"));

        ActivityController<RechargeDialog> controller = Robolectric.buildActivity(RechargeDialog.class, recharge).setup();
        RechargeDialog dialog = Store.show(controller);
        View screen = dialog.getWindow().getDecorView();
        // The heading is built from the name extra carried in the intent.
        assertEquals("Do you like Anna ?", text(screen, R.id.tv1));
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // The second goods is 300 coins at $4.99, while the first-charge offer gives 300 coins for
        // $1.99.
        assertEquals("300", text(row(grid, 1), R.id.tv1));
        assertEquals("$4.99", text(row(grid, 1), R.id.tv2));
        TestServer.await(() -> dialog.findViewById(R.id.rechargeFirstContainer).getVisibility() == View.VISIBLE);
        assertEquals("300", text(screen, R.id.mSpecies));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // As in the wallet, the offer's price settles to "$1.99" only after a second of main
        // looper time.
        TestServer.await(() -> "$1.99".equals(text(screen, R.id.next)));
        TestServer.await(() -> text(screen, R.id.timers).startsWith("11:59:"));

        // the pay sheet's country picker: India pays by UPI or Paytm on the server's page too
        row(grid, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("us", text(sheet.getWindow().getDecorView(), R.id.country));
        // The default country "us" lists two pay methods.
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        sheet.findViewById(R.id.country).performClick();
        FlowLayout countries = sheet.findViewById(R.id.flowLayout);
        // Opening the country picker hides the container that holds the methods.
        assertEquals(View.GONE, sheet.findViewById(R.id.container).getVisibility());
        assertEquals("India", ((TextView) countries.getChildAt(1)).getText().toString());
        countries.getChildAt(1).performClick();
        // Picking India reloads the goods, so the test waits for goodsInfo and three rows before
        // tapping again.
        TestServer.await(() -> dialog.goodsInfo != null && grid.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(grid, 0).performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("in", text(sheet.getWindow().getDecorView(), R.id.country));
        RecyclerView pays = sheet.findViewById(R.id.recycler_view);
        assertEquals("UPI", text(row(pays, 1), R.id.name));
        // In India the UPI method shows a rupee price.
        assertEquals("₹82.17", text(row(pays, 1), R.id.value));
        row(pays, 1).performClick();
        Intent[] web = new Intent[1];
        TestServer.await(() -> (web[0] = Store.started(WebActivity.class)) != null);
        assertTrue(web[0].getStringExtra("url").startsWith(TestServer.get().url() + "pay/checkout?order="));

        // the first-charge offer goes to Play and the dialog closes; the coins come once paid
        screen.findViewById(R.id.next).performClick();
        // 200 ms of main looper time is enough for the dialog to finish after it hands the offer
        // to Play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(dialog.isFinishing());
        // The dialog is fully destroyed before the purchase completes, so the coins must reach the
        // account without it.
        controller.pause().stop().destroy();
        Purchase firstCharge = MyApp.getInstance().billingClient.payLaunchedFlow();
        // 0 plus the offer's 300 coins gives a balance of 300.
        TestServer.await(() -> MyApp.getInstance().account.balance == 300);

        // a goods bought through Google Play in the sheet: verified, then the dialog closes
        RechargeDialog again = Store.show(Robolectric.buildActivity(RechargeDialog.class, recharge).setup());
        RecyclerView goods = again.findViewById(R.id.recyclerView);
        TestServer.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        // The first purchase must reach the server's history before the next purchase starts.
        TestServer.await(() -> TestServer.get().purchaseHistory(user.profile.id).contains(firstCharge.getPurchaseToken()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(goods, 0).performClick();
        // Taps the first pay method in the newly shown sheet.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0).performClick();
        MyApp.getInstance().billingClient.payLaunchedFlow();
        TestServer.await(again::isFinishing);
        // 300 plus the 60 coins of the first goods gives 360.
        TestServer.await(() -> MyApp.getInstance().account.balance == 360);

        // with enough coins left, leaving the wallet offers nothing
        assertNull(leaveWalletOfOfflineChat());
    }

    @Test
    public void aShopWithoutCoinGoodsOffersNone() {
        Store.stock();
        TestServer.signIn();
        Store.coinGoodsOnSale(false);
        try {
            RechargeDialog dialog = Store.show(Robolectric.buildActivity(RechargeDialog.class).setup());
            TestServer.await(() -> dialog.goodsInfo != null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, dialog.goodsInfo.productLists.get(0).items.size());
            // With zero coin goods the grid gets no adapter at all.
            assertNull(((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter());
        } finally {
            Store.coinGoodsOnSale(true);
        }
    }

    /**
     * Opens the wallet as the offline chat does and leaves it: what MainActivity then opens.
     */
    private static Intent leaveWalletOfOfflineChat() {
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .putExtra("isEnterOffline", true).putExtra("name", "Anna")
                .putExtra("head", TestServer.get().url() + "media/avatar/anna.png");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, offline).setup();
        Store.show(wallet);
        // The wait makes sure the account is loaded before the wallet is left.
        TestServer.await(() -> MyApp.getInstance().account != null);
        wallet.pause().stop();
        // Idling runs the work posted while the wallet was left, so any RechargeDialog start is
        // recorded before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing started a RechargeDialog.
        return Store.started(RechargeDialog.class);
    }
}
