/*
 * Robolectric tests of MainActivity for a user signed in on the TestServer ChatServer. The test
 * object subscribes to EventBus and records every "timer_recharge" text into countdown. The tests
 * post MessageEvents ("xintiao", "adId", "login_success"), advance the main looper's clock, and
 * read back what the server received through HomeEndpoints. One test pays for a product registered
 * with BillingClient.addProduct and expects the balance to follow. Each test opens the screen with
 * MainScreen.open into controller; close unregisters from EventBus and tears that controller down
 * after every test.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.model.User;
import chatserver.ChatServer;
import chatserver.HomeEndpoints;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Synchronized because the subscriber can be called on whatever thread posts the event, while
     * the test thread polls the list in await.
     */
    private final List<String> countdown = Collections.synchronizedList(new ArrayList<>());
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onCountdown(MessageEvent event) {
        // Only countdown events are kept; their data is the text shown, such as "11:59:59".
        if ("timer_recharge".equals(event.getMessage())) {
            countdown.add(event.getData());
        }
    }

    @After
    public void close() {
        // Tests that never registered also reach this line; EventBus logs an unregistered
        // subscriber instead of throwing.
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            // Runs the activity through pause, stop and destroy so its lifecycle ends before the
            // next test's activity starts.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theMainScreenReportsCountsDownBeatsAndSwitchesPages() {
        ChatServer server = TestServer.get();
        server.setCallSwitch(false, 0);
        User user = TestServer.signIn();
        // Registered before the screen opens, so the first countdown text, sent on resume, is
        // caught.
        EventBus.getDefault().register(this);
        controller = MainScreen.open();
        MainActivity main = controller.get();

        // on resume: user info into the account and the prefs, the language report
        TestServer.await(() -> MyApp.getInstance().account != null);
        assertEquals(user.profile.nickname, MyApp.getInstance().account.nickname);
        assertEquals("" + user.profile.id, UserPrefs.getInstance().getUserId());
        TestServer.await(() -> "en".equals(HomeEndpoints.language(server, user.profile.id)));
        // The countdown starts at 12 hours (43200 s); its first tick shows one second less,
        // 11:59:59.
        TestServer.await(() -> countdown.contains("11:59:59"));

        // a heartbeat at once, the next 10 s later with the call's channel of the last "xintiao"
        TestServer.await(() -> "".equals(HomeEndpoints.heartbeatChannel(server, user.profile.id)));
        EventBus.getDefault().post(new MessageEvent("xintiao", "room-7", 3));
        // Nine seconds, then one more, pin the interval: a heartbeat earlier than 10 s after the
        // first would already report room-7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("", HomeEndpoints.heartbeatChannel(server, user.profile.id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> "room-7".equals(HomeEndpoints.heartbeatChannel(server, user.profile.id)));

        // the advertising id the lookup thread posts is reported; an empty one is not
        EventBus.getDefault().post(new MessageEvent("adId", ""));
        EventBus.getDefault().post(new MessageEvent("adId", "ad-42"));
        TestServer.await(() -> "ad-42".equals(HomeEndpoints.adId(server, user.profile.id)));

        // the chat list reloads when its page is chosen, not when the match page is
        RefreshLayout chats = main.fragment3.getView().findViewById(R.id.refreshLayout);
        // Moves the clock until the chat list's first refresh has settled, so any later refresh
        // state can only come from a page switch.
        MainScreen.awaitWhileTimePasses(() -> chats.getState() == RefreshState.None);
        main.iv2.performClick();
        assertEquals(1, main.pager.getCurrentItem());
        // Page index 1, the match page, leaves the chat list at rest.
        assertEquals(RefreshState.None, chats.getState());
        // Lets ButterKnife's posted re-enable run; without it, the next bound tap would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        main.iv3.performClick();
        assertEquals(2, main.pager.getCurrentItem());
        // Page index 2, the chat page, starts a refresh of the list.
        assertNotEquals(RefreshState.None, chats.getState());
        main.mTabPanel.findViewById(R.id.tab1).performClick();
        assertEquals(0, main.pager.getCurrentItem());

        // Insets of 24 at the top and 48 at the bottom are dispatched on root; the screen copies
        // them into MyApp's statusBarHeight and navigationBarHeight.
        ViewCompat.dispatchApplyWindowInsets(main.root, new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, MyApp.getInstance().statusBarHeight);
        assertEquals(48, MyApp.getInstance().navigationBarHeight);
    }

    @Test
    public void aCompletedPurchaseIsVerifiedThenTheBalanceRefreshed() throws Exception {
        TestServer.get().setCallSwitch(false, 0);
        BillingClient.addProduct("coins_60", "inapp", 990000, "USD");
        TestServer.signIn();
        controller = MainScreen.open();
        TestServer.await(() -> MyApp.getInstance().account != null);
        // A new account starts with a balance of 0.
        assertEquals(0, MyApp.getInstance().account.balance);

        BillingClient store = MyApp.getInstance().billingClient;
        List<ProductDetails> found = new ArrayList<>();
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(
                Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("coins_60").setProductType("inapp").build())).build(),
                (result, details) -> found.addAll(details));
        // The product query answers through its callback, so the test polls until found has been
        // filled.
        TestServer.await(() -> !found.isEmpty());
        store.launchBillingFlow(controller.get(), BillingFlowParams.newBuilder().setProductDetailsParamsList(
                Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(found.get(0)).build())).build());
        // Launching the flow alone changes nothing; the balance moves only after payLaunchedFlow
        // completes the purchase.
        assertEquals(0, MyApp.getInstance().account.balance);
        store.payLaunchedFlow();
        TestServer.await(() -> MyApp.getInstance().account.balance == 60);
        // The purchase token the app keeps begins with the product id and a dot.
        assertTrue(MyApp.getInstance().purchase.getPurchaseToken().startsWith("coins_60."));
    }

    @Test
    public void anExpiredSessionFoundOnResumeSendsTheUserToSignIn() throws Exception {
        ChatServer server = TestServer.get();
        server.setCallSwitch(false, 0);
        User user = TestServer.signIn();
        controller = MainScreen.open();
        TestServer.await(() -> MyApp.getInstance().account != null);

        server.expireSession(user.profile.id);
        // The pause and resume run the screen's on-resume user check, which now meets the expired
        // session and clears MyApp.user.
        controller.pause().resume();
        TestServer.await(() -> MyApp.getInstance().user == null);
        assertTrue(controller.get().isFinishing());
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // a start brings the one main screen forward instead of stacking another
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                controller.get().getPackageManager().getActivityInfo(restart.getComponent(), 0).launchMode);
        // started again without a user, the main screen hands over to sign-in
        MainActivity again = MainScreen.open().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The reopened screen hands over to sign-in before it builds its pages, so fragment1 stays
        // null.
        assertNull(again.fragment1);
    }

    @Test
    public void aSignInEventOnTheSetUpScreenStartsNoSecondCountdown() throws Exception {
        TestServer.get().setCallSwitch(false, 0);
        TestServer.signIn();
        controller = MainScreen.open();
        MainActivity main = controller.get();
        // Waits for the first tick below the 12-hour start, so the countdown is known to be
        // running.
        TestServer.await(() -> main.remainingSeconds < 12 * 60 * 60);

        EventBus.getDefault().post(new MessageEvent("login_success"));
        int before = main.remainingSeconds;
        // A real sleep, since the countdown ticks in real time. Over 4 s one countdown takes off
        // about 4; a second one started by "login_success" would take about 8. The bound of 6
        // leaves slack for timing.
        Thread.sleep(4000);
        // one second a second, not two
        assertTrue(before - main.remainingSeconds <= 6);
    }
}
