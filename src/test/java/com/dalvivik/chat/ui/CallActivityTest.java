/*
 * Drives whole calls: a signed-in member with coins calls an online host from CallWaitActivity,
 * the server's host accepts, and CallActivity takes over until either side hangs up. Server-side
 * changes reach the app with its heartbeats, so each one is followed by pass() to run two seconds
 * of the main looper's clock before the test waits for the result. Screens records every activity
 * started so that @After can take them all down, and the same hook ends any call still accepted or
 * live.
 */
package com.dalvivik.chat.ui;

import static com.dalvivik.chat.ui.CallTestSupport.pass;
import static com.dalvivik.chat.ui.CallTestSupport.shown;
import static com.dalvivik.chat.ui.CallTestSupport.started;
import static com.dalvivik.chat.ui.CallTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiPresenter;
import app.model.CallInfo;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.mine.BecomeVipActivity;
import com.dalvivik.chat.ui.view.GifDialog;
import com.dalvivik.chat.ui.view.InputDialog;
import io.agora.rtc2.IRtcEngineEventHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    /**
     * A new one per test, since JUnit makes a fresh instance of the class for each test.
     */
    private final CallTestSupport.Screens screens = new CallTestSupport.Screens();
    private ChatServer server;
    /**
     * Set by answeredCall; close() uses it to find the host whose call may still be open.
     */
    private CallInfo offer;

    @After
    public void close() {
        screens.closeAll();
        if (server != null) {
            // Restored here because the network-down test leaves the server unreachable.
            server.setReachable(true);
        }
        // offer is only assigned after server, so server is not null here; accepted or live calls
        // are hung up so none stays open on the server.
        if (offer != null && server.calls.state(offer.hostInfo.uid).matches("accepted|live")) {
            server.calls.hangUp(offer.hostInfo.uid);
        }
    }

    /**
     * Calls a real host (followed before, as BoActivity does, or not) from the waiting screen;
     * the host answers; the call screen opens and joins.
     */
    private CallActivity answeredCall(boolean followed) {
        server = CallTestSupport.memberWithCoins(500);
        offer = CallTestSupport.matchOffer(true);
        if (followed) {
            TestServer.RecordingView view = new TestServer.RecordingView();
            ApiPresenter presenter = new ApiPresenter();
            presenter.attachView(view);
            // Waits for the follow's success before calling, so the call screen reads the host as
            // followed.
            presenter.follow(new HashMap<>(Collections.singletonMap("pernik", offer.hostInfo.uid)));
            TestServer.await(() -> view.successes.containsKey("follow"));
        }
        Intent intent = new Intent(MyApp.getInstance(), CallWaitActivity.class).putExtra("id", offer.hostInfo.uid)
                .putExtra("name", offer.hostInfo.name).putExtra("code", offer.hostInfo.countryCode);
        CallWaitActivity wait = screens.start(CallWaitActivity.class, intent).get();
        // The host answers once the caller has its profile, which the call screen is handed.
        TestServer.await(() -> wait.userInfo != null && "waiting".equals(server.calls.state(offer.hostInfo.uid)));
        server.calls.accept(offer.hostInfo.uid);
        // The acceptance reaches the wait screen through its next heartbeat.
        pass(Duration.ofSeconds(2));
        CallActivity call = screens.start(CallActivity.class, started(wait)).get();
        screens.end(wait);
        // The clock ran 2 s at once, so two answered heartbeats may have come in together.
        for (Intent again; (again = shadowOf(wait).getNextStartedActivity()) != null; ) {
            assertEquals(CallActivity.class.getName(), again.getComponent().getClassName());
        }
        // Returns only once the server reports the call live, so every test starts from a running
        // call.
        TestServer.await(() -> "live".equals(server.calls.state(offer.hostInfo.uid)));
        return call;
    }

    private static String rowTexts(CallActivity call) {
        List<String> texts = new ArrayList<>();
        // vp holds the chat rows; their visible texts are joined with "|", so a message followed
        // by its translation reads "Hola|[en] Hola".
        collect(call.findViewById(R.id.vp), texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Only a TextView's own visibility is checked, and groups are always walked, so texts
        // nested in a hidden group still count.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aCallShowsBothVideosTalksAndHangsUp() {
        CallActivity call = answeredCall(false);
        // The host was not followed before the call, so the follow button stays hidden.
        assertEquals(View.GONE, call.findViewById(R.id.follow).getVisibility());
        String host = offer.hostInfo.uid;
        assertTrue(((ViewGroup) call.findViewById(R.id.local_video_view_container)).getChildAt(0) instanceof TextureView);
        assertTrue(((ViewGroup) call.findViewById(R.id.remote_video_view_container)).getChildAt(0) instanceof SurfaceView);
        assertEquals(offer.hostInfo.name, ((TextView) call.findViewById(R.id.name)).getText().toString());
        // Waits for the call timer to tick past zero: "00:03" or "0:03" match, while "00:00" and
        // "00:10" do not.
        TestServer.await(() -> ((TextView) call.findViewById(R.id.time)).getText().toString().matches(".*0?0:0[1-9]"));

        // The host's message comes with a heartbeat, and its translation follows.
        server.calls.hostSays(host, "Hola");
        pass(Duration.ofSeconds(2));
        TestServer.await(() -> rowTexts(call).contains("Hola|[en] Hola"));

        // A text of the caller's own goes through the input dialog.
        tap(call.findViewById(R.id.input));
        Intent input = shadowOf(call).getNextStartedActivity();
        assertEquals("call_msg", input.getStringExtra("type"));
        InputDialog dialog = screens.start(InputDialog.class, input).get();
        ((EditText) dialog.findViewById(R.id.msg_et)).setText("Hi there");
        tap(dialog.findViewById(R.id.send_button));
        String me = String.valueOf(MyApp.getInstance().user.profile.id);
        // The server records the message as the profile id, a colon and the text; it comes back to
        // the screen, after the nickname, only with the next heartbeat.
        TestServer.await(() -> server.calls.messages(host).contains(me + ": Hi there"));
        pass(Duration.ofSeconds(2));
        TestServer.await(() -> rowTexts(call).contains(MyApp.getInstance().user.profile.nickname + "|Hi there"));

        tap(call.findViewById(R.id.mlf));
        // Each toggle swaps its icon for the off variant, read back through shown().
        assertEquals(R.mipmap.off_mlf_kt, shown(call.findViewById(R.id.mlf_iv)));
        tap(call.findViewById(R.id.voice));
        assertEquals(R.mipmap.off_voice_kt, shown(call.findViewById(R.id.voice_iv)));
        // Camera off and camera switch are for VIP members only.
        tap(call.findViewById(R.id.sxt));
        assertEquals(BecomeVipActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        tap(call.findViewById(R.id.xj));
        assertEquals(BecomeVipActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        // The chat rows have gift views too: the button is the one among the controls.
        tap(((View) call.findViewById(R.id.mlf).getParent()).findViewById(R.id.gift));
        Intent gifts = started(call);
        assertEquals(GifDialog.class.getName(), gifts.getComponent().getClassName());
        assertEquals(1, gifts.getIntExtra("fromType", 0));
        assertEquals(host, gifts.getStringExtra("id"));
        assertTrue(gifts.getStringExtra("gift").contains("Rose"));

        tap(call.findViewById(R.id.hangup));
        TestServer.await(call::isFinishing);
        assertEquals("ended", server.calls.state(host));
        // The call is charged chatPrice once: with 500 coins and a chatPrice of 120, the reloaded
        // balance must be 380.
        assertEquals(500 - offer.hostInfo.chatPrice, CallTestSupport.loadAccount().balance);
    }

    @Test
    public void aFollowedHostShowsFollowAndTheHostEndingTheCallClosesTheScreen() {
        CallActivity call = answeredCall(true);
        // Unlike the unfollowed case, a host followed before the call shows the follow button.
        assertEquals(View.VISIBLE, call.findViewById(R.id.follow).getVisibility());
        tap(call.findViewById(R.id.follow));
        TestServer.await(() -> "Follow Success".equals(ShadowToast.getTextOfLatestToast()));
        // The host's hang-up reaches the app with the next heartbeat, hence pass() before the
        // wait.
        server.calls.hangUp(offer.hostInfo.uid);
        pass(Duration.ofSeconds(2));
        TestServer.await(call::isFinishing);
        // The call_end toast shows the screen closed because the host ended the call.
        assertEquals(call.getString(R.string.call_end), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHostWhoJoinsAgainGetsOneHeartbeatEveryTwoSeconds() {
        CallActivity call = answeredCall(false);
        String host = offer.hostInfo.uid;
        // The host leaves the channel and joins again: the engine reports the join once more.
        IRtcEngineEventHandler engine = ReflectionHelpers.getField(call, "engineEventHandler");
        engine.onUserJoined(1000, 0);
        int before = server.calls.heartbeats(host);
        pass(Duration.ofSeconds(20));
        // Waits for at least ten of the heartbeats the twenty seconds should produce.
        TestServer.await(() -> server.calls.heartbeats(host) >= before + 10);
        // One more second of real time lets heartbeats already sent land before counting; a second
        // heartbeat timer after the rejoin would bring about 22 in 20 s rather than at most 13.
        long settled = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > settled);
        // 20 s take 11 heartbeats (the first at once), and the ones still under way before.
        assertTrue(server.calls.heartbeats(host) - before <= 13);
    }

    @Test
    public void hangingUpWithTheNetworkDownStillClosesTheScreen() {
        CallActivity call = answeredCall(false);
        // The server stops answering, so the hang-up request fails; the screen must still finish.
        server.setReachable(false);
        tap(call.findViewById(R.id.hangup));
        TestServer.await(call::isFinishing);
    }
}
