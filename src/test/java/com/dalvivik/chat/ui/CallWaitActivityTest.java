/*
 * Tests the waiting screen shown while a call rings: it starts the call on the server, follows it
 * through heartbeats, and then hands over to CallActivity, gives up with a toast, or sends a
 * caller without coins to the wallet. Each test makes a member with 500 coins and takes an online
 * host's offer. The screens are torn down after each test, and the call accepted in the first test
 * is hung up by hand at its end.
 */
package com.dalvivik.chat.ui;

import static com.dalvivik.chat.ui.CallTestSupport.pass;
import static com.dalvivik.chat.ui.CallTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallWaitActivityTest {
    private final CallTestSupport.Screens screens = new CallTestSupport.Screens();

    @After
    public void close() {
        screens.closeAll();
    }

    private CallWaitActivity call(CallInfo offer) {
        Intent intent = new Intent(MyApp.getInstance(), CallWaitActivity.class)
                .putExtra("head", offer.hostInfo.head).putExtra("name", offer.hostInfo.name)
                .putExtra("id", offer.hostInfo.uid).putExtra("code", offer.hostInfo.countryCode);
        return screens.start(CallWaitActivity.class, intent).get();
    }

    @Test
    public void anAnsweredCallOpensTheCallScreen() {
        ChatServer server = CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(true);
        String host = offer.hostInfo.uid;
        CallWaitActivity wait = call(offer);
        // Opening the screen is what makes the server report this host's call as waiting.
        TestServer.await(() -> "waiting".equals(server.calls.state(host)));
        assertEquals(offer.hostInfo.name, ((TextView) wait.findViewById(R.id.title)).getText().toString());

        server.calls.accept(host);
        // The acceptance reaches the screen only with its next heartbeat.
        pass(Duration.ofSeconds(2));
        Intent next = started(wait);
        assertEquals(CallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("channelName").startsWith("call"));
        assertTrue(next.getStringExtra("userinfo").contains(offer.hostInfo.name));
        assertEquals(offer.hostInfo.countryCode, next.getStringExtra("code"));
        // The wait screen finishes as it hands over to CallActivity.
        assertTrue(wait.isFinishing());
        // Hung up so that no accepted call stays on the server after this test.
        server.calls.hangUp(host);
    }

    @Test
    public void aRefusedOrUnansweredCallIsCancelled() {
        ChatServer server = CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(true);
        String host = offer.hostInfo.uid;

        CallWaitActivity refused = call(offer);
        TestServer.await(() -> "waiting".equals(server.calls.state(host)));
        // A refusal, like an acceptance, arrives with the next heartbeat.
        server.calls.refuse(host);
        pass(Duration.ofSeconds(2));
        TestServer.await(refused::isFinishing);
        assertEquals(refused.getString(R.string.slav_reject), ShadowToast.getTextOfLatestToast());

        CallWaitActivity unanswered = call(offer);
        // callTimer must exist before the clock moves, or pass() would run before the ring timer
        // has started.
        TestServer.await(() -> unanswered.callTimer != null);
        // 32 s of clock run the ring timer out; the screen then ends the call on the server too,
        // as the "ended" state shows.
        pass(Duration.ofSeconds(32));
        TestServer.await(unanswered::isFinishing);
        assertEquals(unanswered.getString(R.string.bp), ShadowToast.getTextOfLatestToast());
        assertEquals("ended", server.calls.state(host));
    }

    @Test
    public void aCallerShortOfCoinsLandsOnTheWallet() {
        ChatServer server = CallTestSupport.memberWithCoins(500);
        CallInfo offer = CallTestSupport.matchOffer(true);
        // The server knows the coins are gone ("noGold"), the app does not yet.
        server.calls.setBalance(MyApp.getInstance().user.profile.id, 0);
        CallWaitActivity noGold = call(offer);
        assertEquals(WalletActivity.class.getName(), started(noGold).getComponent().getClassName());
        assertEquals(noGold.getString(R.string.topup_iap), ShadowToast.getTextOfLatestToast());
        TestServer.await(noGold::isFinishing);
        // Ended, its profile reply still on the way can start no second wallet.
        screens.end(noGold);

        // The app knows: the profile's price is checked first.
        MyApp.getInstance().account.balance = offer.hostInfo.chatPrice - 1;
        CallWaitActivity lowBalance = call(CallTestSupport.matchOffer(true));
        assertEquals(WalletActivity.class.getName(), started(lowBalance).getComponent().getClassName());
        // No wait is needed here: by the time the wallet intent exists, the screen has already
        // finished.
        assertTrue(lowBalance.isFinishing());
    }
}
