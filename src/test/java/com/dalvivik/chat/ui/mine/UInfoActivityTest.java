/*
 * Robolectric tests of the profile screen. With a signed-in account, the first test checks the
 * balance, nickname and non-VIP badge, then a balance change made on the server and reloaded. It
 * then checks that each entry starts its own screen and that back finishes the screen. Without an
 * account, the second test registers the test object itself on the EventBus during setup to
 * capture the "getInfo" request the screen posts. The balance then stays blank.
 */
package com.dalvivik.chat.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.AccActivity;
import com.dalvivik.chat.ui.FeedBActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.SettingActivity;
import com.dalvivik.chat.ui.UInfoEdActivity;
import com.dalvivik.chat.ui.WalletActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My profile shows the account and opens the screens around it.
 */
@RunWith(RobolectricTestRunner.class)
public class UInfoActivityTest {
    /**
     * Messages posted while this test object is registered, in the order they arrived.
     */
    private final List<String> posted = new ArrayList<>();

    /**
     * EventBus delivers here only while this instance is registered, which happens only around the
     * second test's setup.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event.getMessage());
    }

    @Test
    public void showsTheAccountAndOpensEachEntry() {
        TestServer.signIn();
        TestServer.loadAccount();
        UInfoActivity mine = Robolectric.buildActivity(UInfoActivity.class).setup().get();
        // A freshly loaded account starts at 0 coins and is not VIP, hence the unvip badge and the
        // visible VIP entry.
        assertEquals("0", mine.balanceText.getText().toString());
        assertEquals(MyApp.getInstance().account.nickname, mine.name.getText().toString());
        assertEquals(R.mipmap.icon_unvip_small, shadowOf(mine.vipBadge.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mine.mVipContainer.getVisibility());

        // New user info (here a top-up) shows at once through the "uInfo" event.
        TestServer.get().profiles.setBalance(MyApp.getInstance().account.uid, 250);
        // Reloading the account updates the already open screen, so 250 shows without rebuilding
        // it.
        TestServer.loadAccount();
        assertEquals("250", mine.balanceText.getText().toString());

        // entries and screens are parallel arrays, and the click on entries[i] must start
        // screens[i].
        int[] entries = {R.id.ivEd, R.id.llWallet, R.id.llAcc, R.id.llFB, R.id.llSet, R.id.vip_container};
        Class<?>[] screens = {UInfoEdActivity.class, WalletActivity.class, AccActivity.class, FeedBActivity.class,
                SettingActivity.class, BecomeVipActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestServer.click(mine.findViewById(entries[i]));
            // getNextStartedActivity consumes the intent, so each iteration sees only the screen
            // started by its own click.
            assertEquals(screens[i].getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
        TestServer.click(mine.findViewById(R.id.ivBack));
        assertEquals(true, mine.isFinishing());
    }

    @Test
    public void withoutAnAccountItAsksForOne() {
        // Registration covers only the screen's creation, and unregistering right after keeps
        // later posts, and other tests, out of posted.
        EventBus.getDefault().register(this);
        UInfoActivity mine = Robolectric.buildActivity(UInfoActivity.class).setup().get();
        EventBus.getDefault().unregister(this);
        assertTrue(posted.contains("getInfo"));
        // Without an account there is no balance to show, so the text stays empty rather than
        // reading 0.
        assertEquals("", mine.balanceText.getText().toString());
    }
}
