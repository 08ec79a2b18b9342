/*
 * Tests of the random-match flow. MatchActivity gets the offer under "s" and, after 3 s of looper
 * time, starts MatchWaitActivity for the offered host and finishes. From there, a live host who
 * accepts leads to CallActivity, a recorded host leads to OfflineActivity, and too few coins lead
 * to WalletActivity. Screens opened through CallTestSupport.Screens are closed after each test,
 * and waitScreen keeps the latest wait screen's controller so tests can pause and resume it.
 * Server-side call state is read and driven through server.calls.
 */
package com.dalvivik.chat.ui;

import static com.dalvivik.chat.ui.CallTestSupport.pass;
import static com.dalvivik.chat.ui.CallTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.model.CallInfo;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tools.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {
    private final CallTestSupport.Screens screens = new CallTestSupport.Screens();
    private ActivityController<MatchWaitActivity> waitScreen;

    @After
    public void close() {
        screens.closeAll();
    }

    /**
     * The searching screen for a match offer, as Fragment4 opens it; 3 s later, the connecting one.
     */
    private MatchWaitActivity matched(CallInfo offer) {
        MatchActivity match = screens.start(MatchActivity.class,
                new Intent(MyApp.getInstance(), MatchActivity.class).putExtra("s", offer)).get();
        assertEquals(4, ((TextView) match.findViewById(R.id.number)).getText().length());
        // Three seconds of clock trigger the hand-off. The wait screen is then built from the
        // intent the match screen queued, and its controller is kept in waitScreen.
        pass(Duration.ofSeconds(3));
        Intent next = started(match);
        assertEquals(MatchWaitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(offer.hostInfo.uid, next.getStringExtra("id"));
        assertTrue(match.isFinishing());
        waitScreen = screens.start(MatchWaitActivity.class, next);
        return waitScreen.get();
    }

    @Test
    public void aMatchedHostWhoAnswersOpensTheCallScreen() {
        ChatServer server = CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(true);
        MatchWaitActivity wait = matched(offer);
        String host = offer.hostInfo.uid;
        // Waits both for the host's details and for the server to hold the call as "waiting", so
        // the call request has arrived.
        TestServer.await(() -> wait.userInfo != null && "waiting".equals(server.calls.state(host)));
        assertEquals(offer.hostInfo.name, ((TextView) wait.findViewById(R.id.tv_1)).getText().toString());
        assertEquals(offer.hostInfo.countryCode, ((TextView) wait.findViewById(R.id.tv_2)).getText().toString());

        server.calls.accept(host);
        // After the host accepts, 2 s of clock let the wait screen notice and start the call
        // screen.
        pass(Duration.ofSeconds(2));
        Intent call = started(wait);
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getStringExtra("userinfo").contains(offer.hostInfo.name));
        assertTrue(wait.isFinishing());
        // Ends the server-side call so it does not stay open after the test.
        server.calls.hangUp(host);
    }

    @Test
    public void aMatchedRecordedHostPlaysItsVideo() {
        CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(false);
        MatchWaitActivity wait = matched(offer);
        // For a recorded host the static player is already prepared on the wait screen; 3 s later
        // it moves on to OfflineActivity with the video's extras.
        assertNotNull(PlayerHolder.player);
        pass(Duration.ofSeconds(3));
        Intent offline = started(wait);
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals(offer.videoUrl, offline.getStringExtra("videoUrl"));
        assertEquals(offer.videoId, offline.getIntExtra("videoId", 0));
        assertEquals(offer.duration, offline.getIntExtra("duration", 0));
        assertEquals(offer.hostInfo.uid, offline.getStringExtra("uid"));
        assertEquals(offer.hostInfo.countryCode, offline.getStringExtra("city"));
        // The static player is released and cleared so later tests start without one.
        PlayerHolder.player.release();
        PlayerHolder.player = null;
    }

    @Test
    public void aCallerShortOfCoinsIsOfferedTheWallet() {
        ChatServer server = CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(true);
        // One coin below the host's chatPrice fails the app's own check, and the wallet is
        // offered.
        MyApp.getInstance().account.balance = offer.hostInfo.chatPrice - 1;
        MatchWaitActivity wait = matched(offer);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(wait.getString(R.string.tip_no_gold), ShadowToast.getTextOfLatestToast());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_button).performClick();
        assertEquals(WalletActivity.class.getName(), started(wait).getComponent().getClassName());
        assertFalse(confirm.isShowing());
        // Back from the wallet with too few coins for any call, the screen closes.
        MyApp.getInstance().account.balance = 2;
        // The pause and resume play the return from the wallet; the check on resume finishes the
        // screen.
        waitScreen.pause().resume();
        assertTrue(wait.isFinishing());

        // The server says "noGold" where the app thought the coins enough.
        MyApp.getInstance().account.balance = 500;
        // The two balances differ on purpose: the app's 500 passes its local check, so the request
        // is sent, and the server, holding 0, refuses it.
        server.calls.setBalance(MyApp.getInstance().user.profile.id, 0);
        MatchWaitActivity noGold = matched(CallTestSupport.matchOffer(true));
        assertEquals(WalletActivity.class.getName(), started(noGold).getComponent().getClassName());
        assertEquals(noGold.getString(R.string.tip_no_gold), ShadowToast.getTextOfLatestToast());
        assertTrue(noGold.isFinishing());
    }

    @Test
    public void leavingTheSearchingScreenTakesNoOneOn() {
        CallTestSupport.memberWithCoins(500);
        MatchActivity match = screens.start(MatchActivity.class,
                new Intent(MyApp.getInstance(), MatchActivity.class).putExtra("s", CallTestSupport.matchOffer(true))).get();
        match.onBackPressed();
        // The screen is left before the 3 s have passed, so the delayed hand-off must start
        // nothing.
        screens.end(match);
        pass(Duration.ofSeconds(3));
        assertNull(shadowOf(match).getNextStartedActivity());
    }

    @Test
    public void aWaitingScreenShownAgainAsksForNoSecondCall() {
        ChatServer server = CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(true);
        MatchWaitActivity wait = matched(offer);
        TestServer.await(() -> wait.callInfo != null);
        CallInfo call = wait.callInfo;
        // Covered (a permission dialog, another app) and shown again while the host's phone rings.
        waitScreen.pause().resume();
        // Waits a real second for any second call request from the resume to arrive; assertSame
        // then shows that callInfo was not replaced.
        long settled = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > settled);
        assertSame(call, wait.callInfo);
        // Refusing ends the ringing call on the server so it does not carry into later tests.
        server.calls.refuse(offer.hostInfo.uid);
    }
}
