/*
 * Tests WalletActivity's coin shop against goods stocked on the test server and the app's
 * billingClient. The long test walks one session: a grid of three goods, then the first-charge
 * offer with its countdown. A card payment goes to the server's checkout page, and a Play purchase
 * credits coins only once payLaunchedFlow completes it. Switching region reloads the goods and
 * sends the purchase history, and in a Play-only region a tap skips the sheet. After each test the
 * static OfflineActivity.destroyed flag is reset and the screens shown through Store.show are
 * closed.
 */
package com.dalvivik.chat.ui;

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
public class WalletActivityTest {

    @After
    public void closeScreens() {
        OfflineActivity.destroyed = false;
        Store.closeScreens();
    }

    @Test
    public void buysCoinsThroughAPayPageAndThroughPlay() throws Exception {
        Store.stock();
        User user = TestServer.signIn();
        // the main screen lies beneath the wallet: it refreshes the balance and runs the countdown
        Store.show(Robolectric.buildActivity(MainActivity.class).setup());
        WalletActivity wallet = Store.show(Robolectric.buildActivity(WalletActivity.class).setup());
        TextView gold = wallet.findViewById(R.id.gold);
        RecyclerView grid = wallet.findViewById(R.id.recyclerView);
        // Goods arrive asynchronously, so rows are read only once the adapter holds all three.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("60", text(row(grid, 0), R.id.title));
        assertEquals("$0.99", text(row(grid, 0), R.id.subtitle));
        // A freshly signed-in user starts with a balance of "0".
        TestServer.await(() -> "0".equals(gold.getText().toString()));

        // the first-charge offer shows its coins with bonus, then its Play price, and counts down
        TextView next = wallet.findViewById(R.id.next);
        TestServer.await(() -> wallet.findViewById(R.id.wallet_first_container).getVisibility() == View.VISIBLE);
        assertEquals("300", text(wallet.getWindow().getDecorView(), R.id.species));
        assertEquals("50% OFF", text(wallet.getWindow().getDecorView(), R.id.off));
        // At first the button reads "$ 1.99" with a space; after one second of main looper time it
        // changes to "$1.99".
        assertEquals("$ 1.99", next.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> "$1.99".equals(next.getText().toString()));
        TextView timers = wallet.findViewById(R.id.timers);
        // Only the hours and minutes are checked, since the seconds depend on how much clock time
        // has passed.
        TestServer.await(() -> timers.getVisibility() == View.VISIBLE && timers.getText().toString().startsWith("11:59:"));

        // in the US the sheet offers Google Play and a card; the card pays on the server's page
        row(grid, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's confirm text repeats the 60 coins of the tapped first goods.
        assertEquals("60", text(sheet.getWindow().getDecorView(), R.id.confirm));
        RecyclerView pays = sheet.findViewById(R.id.recyclerView);
        assertEquals("Google Play", text(row(pays, 0), R.id.name));
        assertEquals("$0.99", text(row(pays, 0), R.id.value));
        assertEquals("Card", text(row(pays, 1), R.id.name));
        assertEquals("+6", text(row(pays, 1), R.id.song));
        row(pays, 1).performClick();
        // A one-element array lets the lambda store the intent it finds for the assert below.
        Intent[] web = new Intent[1];
        TestServer.await(() -> (web[0] = Store.started(WebActivity.class)) != null);
        assertTrue(web[0].getStringExtra("url").startsWith(TestServer.get().url() + "pay/checkout?order="));
        // Opening the checkout page credits nothing: the balance is still "0".
        assertEquals("0", gold.getText().toString());

        // the offer goes through Play; the coins come only once the user has paid
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Even a second after the offer is tapped, no coins are added while the Play purchase is
        // still pending.
        assertEquals("0", gold.getText().toString());
        // The completed Purchase is kept so that its token can be looked up in the server's
        // purchase history later.
        Purchase firstCharge = MyApp.getInstance().billingClient.payLaunchedFlow();
        // 0 plus the offer's 300 coins gives "300".
        TestServer.await(() -> "300".equals(gold.getText().toString()));

        // another region: its goods are reloaded, and the purchase history goes to the server
        row(grid, 0).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.channel).performClick();
        FlowLayout regions = sheet.findViewById(R.id.flowLayout);
        assertEquals(View.VISIBLE, regions.getVisibility());
        // The picker lists four regions, and the fourth, at index 3, is Japan.
        assertEquals(4, regions.getChildCount());
        assertEquals("Japan", ((TextView) regions.getChildAt(3)).getText().toString());
        regions.getChildAt(3).performClick();
        // walletData non-null with three rows again means the region's goods have reloaded.
        TestServer.await(() -> wallet.walletData != null && grid.getAdapter().getItemCount() == 3);
        TestServer.await(() -> TestServer.get().purchaseHistory(user.profile.id).contains(firstCharge.getPurchaseToken()));

        // Japan pays through Google Play only: a goods goes straight to Play, without the sheet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Counting the shown dialogs before and after the tap proves that no pay sheet opened.
        int sheets = sheets();
        row(grid, 1).performClick();
        assertEquals(sheets, sheets());
        MyApp.getInstance().billingClient.payLaunchedFlow();
        // The balance goes from 300 to 600, so the second goods in this region adds 300 coins.
        TestServer.await(() -> "600".equals(gold.getText().toString()));
    }

    @Test
    public void aShopWithoutCoinGoodsShowsNone() {
        Store.stock();
        TestServer.signIn();
        // The shop is shared, so coin goods are put back on sale in the finally block even if an
        // assert fails.
        Store.coinGoodsOnSale(false);
        try {
            WalletActivity wallet = Store.show(Robolectric.buildActivity(WalletActivity.class).setup());
            TestServer.await(() -> wallet.walletData != null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, wallet.walletData.productLists.get(0).items.size());
            // With zero coin goods the grid is never given an adapter, rather than an empty one.
            assertNull(((RecyclerView) wallet.findViewById(R.id.recyclerView)).getAdapter());
        } finally {
            Store.coinGoodsOnSale(true);
        }
    }

    @Test
    public void leftFromAnEndedOfflineChatBeforeTheAccountHasLoaded() {
        Store.stock();
        TestServer.signIn();
        // the offline chat that opened the wallet has ended; no screen has loaded the account yet
        OfflineActivity.destroyed = true;
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .putExtra("isEnterOffline", true).putExtra("name", "Anna");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, offline).setup();
        Store.show(wallet);
        // The account is still null because no screen has loaded it; the test passes if pause and
        // stop cope with that without throwing.
        assertNull(MyApp.getInstance().account);
        // leaving it sends nothing on: the balance is not known
        wallet.pause().stop();
    }

    private static int sheets() {
        // An exact class match counts plain Dialog instances only and leaves out any subclass.
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == Dialog.class).count();
    }
}
