package app.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.model.Account;
import app.network.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.MyApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    @Test
    public void aSubscriptionIsVerifiedOnlyOnceTheUserPays() throws Exception {
        BillingClient.addProduct("coins_60", "inapp", 990000, "USD");
        BillingClient.addProduct("vip_week", "subs", 2990000, "USD");
        BillingClient.addProduct("vip_month", "subs", 9990000, "USD");
        TestServer.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingClient store = MyApp.getInstance().billingClient;

        // coins bought earlier through BillingManager stay owned and are found again at setup
        List<ProductDetails> coins = new ArrayList<>();
        BillingManager.getInstance().setPurchaseListener(coins::addAll);
        BillingManager.getInstance().queryProductDetails("coins_60");
        TestServer.await(() -> !coins.isEmpty());
        BillingManager.getInstance().launchPurchaseFlow(activity, coins.get(0));
        store.payLaunchedFlow();

        PurchaseManager manager = new PurchaseManager();
        manager.loadProducts();
        TestServer.await(() -> manager.products.getValue() != null);
        Account vip = manager.products.getValue().get(0);
        assertEquals("vip_week", vip.session.getProductId());
        // the owned coins are verified at setup, before any product is picked
        TestServer.await(() -> Integer.valueOf(2).equals(manager.purchaseState.getValue()));
        assertEquals(0, MyApp.getInstance().account.memberStatus);

        manager.launchBillingFlow(activity, vip);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), manager.purchaseState.getValue());

        Purchase purchase = store.payLaunchedFlow();
        manager.onPurchase(purchase);
        assertEquals(Integer.valueOf(1), manager.purchaseState.getValue());
        TestServer.await(() -> MyApp.getInstance().account.memberStatus == 1);
    }
}
