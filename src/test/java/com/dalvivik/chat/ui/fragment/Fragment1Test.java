/*
 * Drives the home screen's three host lists through a Robolectric-run MainActivity backed by the
 * shared test server, and checks how each list fills, pages, reloads and starts other screens.
 * openHome prepares the server, opens the main screen and waits until all three lists and the
 * account have loaded. Every test calls it first, because it sets the controller, activity shadow
 * and fragment that the other helpers and close() use. tap and loadMore let the main looper's
 * clock move a second before acting, so that taps and load-more pulls are not swallowed as too
 * quick after the previous one.
 */
package com.dalvivik.chat.ui.fragment;

import static com.dalvivik.chat.ui.MainScreen.awaitWhileTimePasses;
import static com.dalvivik.chat.ui.MainScreen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.api.ApiPresenter;
import app.model.Article;
import app.model.User;
import chatserver.ChatServer;
import chatserver.HomeEndpoints;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.MainScreen;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.WalletActivity;
import com.dalvivik.chat.ui.mine.UInfoActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {
    /**
     * Set only in openHome and torn down in close(), so a test that never calls openHome fails in
     * close() with a null controller.
     */
    private ActivityController<MainActivity> controller;
    private ShadowActivity main;
    private Fragment1 home;

    /**
     * The server must be set up before MainScreen.open(), because the home lists load as soon as
     * the activity starts.
     */
    private void openHome(ChatServer server, User user) {
        server.setCallSwitch(false, 0);
        List<String> hosts = server.hostUids();
        // Host 4 is followed before host 1, and the follow list is expected to keep that order:
        // item 0 is host 4 and item 1 is host 1.
        HomeEndpoints.follow(server, user.profile.id, hosts.get(4));
        HomeEndpoints.follow(server, user.profile.id, hosts.get(1));
        controller = MainScreen.open();
        main = shadowOf(controller.get());
        home = MainScreen.page(controller.get(), Fragment1.class);
        // Six cards is one page of the feed and of "new"; two is the number of follows just made;
        // the account check makes sure the header has data to show.
        awaitWhileTimePasses(() -> home.feedFragment.items.size() == 6 && home.newFragment.items.size() == 6
                && home.followFragment.items.size() == 2 && MyApp.getInstance().account != null);
    }

    /**
     * A tap a second after the last, past the app's fast-tap guards.
     */
    private static void tap(View view) {
        // Letting a full second pass on the main looper moves the clock past the guard, so
        // back-to-back taps in a test still count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Pulls up for more once the list is still (the screens end the indicator 500 ms after each
     * request starts).
     */
    static void loadMore(RefreshLayout list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pull is only tried once the layout is idle, because a pull made while the previous
        // load is still running would not start a new one.
        awaitWhileTimePasses(() -> list.getState() == RefreshState.None);
        // Fails the test at once if the pull did not start, rather than letting a later wait time
        // out.
        assertTrue(list.autoLoadMore());
    }

    @After
    public void close() {
        // Pausing, stopping and destroying in order tears the activity down fully between tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void homeShowsTheUserAndThreeListsAndOpensCardsCallsWalletAndProfile() {
        ChatServer server = TestServer.get();
        User user = TestServer.signIn();
        openHome(server, user);
        assertEquals(user.profile.nickname, home.nicknameText.getText().toString());

        // the feed pages through one lap of the hosts, then load more stops
        Fragment11 feed = home.feedFragment;
        loadMore(feed.refreshLayout);
        awaitWhileTimePasses(() -> feed.items.size() == 12);
        Set<String> titles = new HashSet<>();
        for (Article card : feed.items) {
            titles.add(card.name);
        }
        // Twelve distinct names across two pages of six shows that the second page repeats no card
        // from the first.
        assertEquals(12, titles.size());
        // A third pull gets past the last page: the indicator settles and the list stays at
        // twelve.
        loadMore(feed.refreshLayout);
        awaitWhileTimePasses(() -> feed.refreshLayout.getState() == RefreshState.None);
        assertEquals(12, feed.items.size());

        // a card opens the host's profile, its call button the outgoing call, with the same extras
        View card = row(feed.recyclerView, 0);
        tap(card);
        Intent profile = main.getNextStartedActivity();
        assertEquals(BoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(feed.items.get(0).name, profile.getStringExtra("name"));
        assertEquals(feed.items.get(0).uid, profile.getStringExtra("id"));
        assertEquals(feed.items.get(0).countryCode, profile.getStringExtra("code"));
        assertEquals(((TextView) card.findViewById(R.id.name)).getText().toString(), profile.getStringExtra("name"));
        tap(card.findViewById(R.id.call));
        Intent call = main.getNextStartedActivity();
        assertEquals(CallWaitActivity.class.getName(), call.getComponent().getClassName());
        // The two Bundles are compared through toString(), because Bundle does not compare its
        // contents in equals().
        assertEquals(profile.getExtras().toString(), call.getExtras().toString());

        // "new": the newest hosts first, their calls carry the name under "name"
        Article newest = home.newFragment.items.get(0);
        // The "new" list is ordered from the highest host index down, so its first card is host
        // 11, the twelfth host.
        assertEquals(server.hostUids().get(11), newest.uid);
        tap(row(home.newFragment.recyclerView, 0).findViewById(R.id.call));
        call = main.getNextStartedActivity();
        assertEquals(newest.name, call.getStringExtra("name"));
        assertEquals(newest.head, call.getStringExtra("head"));

        // "follow": the followed hosts; the call carries the country code under "code"
        assertEquals(server.hostUids().get(4), home.followFragment.items.get(0).id);
        assertEquals(server.hostUids().get(1), home.followFragment.items.get(1).id);
        tap(row(home.followFragment.recyclerView, 1).findViewById(R.id.call));
        call = main.getNextStartedActivity();
        assertEquals(server.hostUids().get(1), call.getStringExtra("id"));
        assertEquals(home.followFragment.items.get(1).countryCode, call.getStringExtra("code"));

        // The third tab is pager index 2; the check also covers that only that tab's indicator is
        // visible.
        tap(home.getView().findViewById(R.id.tab3));
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.tab3Indicator.getVisibility());
        assertEquals(View.GONE, home.tab1Indicator.getVisibility());

        // the header: title and wallet button open the wallet, the avatar the own profile
        tap(home.nicknameText);
        assertEquals(WalletActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
        tap(home.avatarImage);
        assertEquals(UInfoActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
        tap(home.getView().findViewById(R.id.g_iv));
        assertEquals(WalletActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterABlockEveryListStartsAgainFromItsFirstPage() {
        ChatServer server = TestServer.get();
        User user = TestServer.signIn();
        openHome(server, user);
        Fragment12 fresh = home.newFragment;
        loadMore(fresh.refreshLayout);
        awaitWhileTimePasses(() -> fresh.items.size() == 12);
        // Saved so the wait below can tell a reloaded feed from the one that was already on
        // screen.
        String firstBefore = home.feedFragment.items.get(0).name;

        // BoActivity posts TypedEvent(1) on a block; a second later the lists reload
        EventBus.getDefault().post(new TypedEvent(1));
        // Both lists drop back to their first page of six, and the feed's first card changes,
        // which shows it was fetched again.
        awaitWhileTimePasses(() -> fresh.items.size() == 6 && home.feedFragment.items.size() == 6
                && !firstBefore.equals(home.feedFragment.items.get(0).name));
        assertEquals(server.hostUids().get(11), fresh.items.get(0).uid);
        // paging goes on from page 2, without repeating page 1
        loadMore(fresh.refreshLayout);
        awaitWhileTimePasses(() -> fresh.items.size() == 12);
        // Worked example: page 1 of "new" holds hosts 11 to 6, so page 2 must hold hosts 5 to 0,
        // with host 5 at index 6 and host 0 at index 11.
        assertEquals(server.hostUids().get(5), fresh.items.get(6).uid);
        assertEquals(server.hostUids().get(0), fresh.items.get(11).uid);
    }

    @Test
    public void aFeedPageThatRepeatedCardsStillLetsTheNextPageIn() {
        ChatServer server = TestServer.get();
        User user = TestServer.signIn();
        // a blocked host leaves the feed, so its pages no longer fall on whole laps
        TestServer.RecordingView view = new TestServer.RecordingView();
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(view);
        Map<String, Object> block = new HashMap<>();
        // The keys are the ones the block request takes; host 7 is blocked before home opens, so
        // every feed page is built without it.
        block.put("pernik", server.hostUids().get(7));
        block.put("dino", 1);
        presenter.blockUser(block);
        // Waiting for the server's answer makes sure the block is in place before the feed is
        // first requested.
        TestServer.await(() -> view.successes.containsKey("block"));
        openHome(server, user);

        // the next page drops the cards it repeats and shows the rest
        Fragment11 feed = home.feedFragment;
        loadMore(feed.refreshLayout);
        // More than six cards shows the second page added at least some new cards even after its
        // repeats were dropped.
        awaitWhileTimePasses(() -> feed.items.size() > 6 && feed.refreshLayout.getState() == RefreshState.None);

        // with fewer than six cards kept, a pull still brings the hosts that follow
        Article shown = feed.items.get(0);
        feed.refreshLayout.autoRefresh();
        // The check compares object identity, so any newly loaded first card counts, even one with
        // the same data.
        awaitWhileTimePasses(() -> !feed.items.isEmpty() && feed.items.get(0) != shown);
    }
}
