/*
 * Tests OfflineActivity, the screen for a recorded host's video, which recorded() opens the way
 * the match screens do: PlayerHolder prepares the static player, then the screen starts with the
 * offer's extras and a duration. With a member of 0 coins the screen counts down with an
 * insufficient-balance text. It sends chat through InputDialog, opens gifts, follows, toggles
 * voice, mlf and the camera preview, and opens the wallet. At zero it reports the watched time to
 * the server and finishes, and RechargeDialog is started from MainActivity. member() gives each
 * test a fresh server, member and offer.
 */
package com.dalvivik.chat.ui;

import static com.dalvivik.chat.ui.CallTestSupport.pass;
import static com.dalvivik.chat.ui.CallTestSupport.shown;
import static com.dalvivik.chat.ui.CallTestSupport.started;
import static com.dalvivik.chat.ui.CallTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.model.CallInfo;
import app.model.ReportRequest;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.dialog.RechargeDialog;
import com.dalvivik.chat.ui.view.GifDialog;
import com.dalvivik.chat.ui.view.InputDialog;
import com.google.android.exoplayer2.ui.PlayerView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import tools.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {
    private final CallTestSupport.Screens screens = new CallTestSupport.Screens();
    private ChatServer server;
    private CallInfo offer;
    private ActivityController<OfflineActivity> offlineScreen;

    @Before
    public void member() {
        server = CallTestSupport.memberWithCoins(0);
        offer = CallTestSupport.matchOffer(false);
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /**
     * A recorded host's video lasting that long, opened as MatchActivity and MatchWaitActivity
     * do: the player made first, then the screen with the offer's extras.
     */
    private OfflineActivity recorded(int seconds) {
        // The player must exist before the screen starts; without it the screen finishes at once,
        // as the second test shows.
        PlayerHolder.prepare(offer.videoUrl);
        offlineScreen = screens.start(OfflineActivity.class, new Intent(MyApp.getInstance(), OfflineActivity.class)
                .putExtra("head", offer.hostInfo.head).putExtra("name", offer.hostInfo.name)
                .putExtra("videoUrl", offer.videoUrl).putExtra("city", offer.hostInfo.countryCode)
                .putExtra("uid", offer.hostInfo.uid).putExtra("videoId", offer.videoId)
                .putExtra("duration", seconds));
        return offlineScreen.get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecordedHostPlaysBesideTheCameraWithChatGiftsAndRecharge() {
        OfflineActivity offline = recorded(15);
        assertSame(PlayerHolder.player, ((PlayerView) offline.findViewById(R.id.offline_playerview)).getPlayer());
        assertTrue(PlayerHolder.player.getPlayWhenReady());
        assertEquals(offer.hostInfo.name, text(offline, R.id.name));
        assertEquals(offer.hostInfo.countryCode, text(offline, R.id.city));
        // With 15 s and a real-time countdown, the text read here says 10 to 14 seconds, so the
        // pattern accepts that range.
        TestServer.await(() -> text(offline, R.id.offline_timer).matches("Insufficient diamonds. Chat ends in 1[0-4]s."));

        tap(offline.findViewById(R.id.msg));
        Intent input = shadowOf(offline).getNextStartedActivity();
        // InputDialog is an activity, built from the intent that the tap queued.
        InputDialog dialog = screens.start(InputDialog.class, input).get();
        ((EditText) dialog.findViewById(R.id.msg_et)).setText("Hello");
        tap(dialog.findViewById(R.id.send_button));
        // The sent message becomes the first child of list_chat, shown with the user's nickname.
        View row = ((ViewGroup) offline.findViewById(R.id.list_chat)).getChildAt(0);
        assertEquals("Hello", ((TextView) row.findViewById(R.id.msg_tv)).getText().toString());
        assertEquals(MyApp.getInstance().user.profile.nickname, ((TextView) row.findViewById(R.id.name)).getText().toString());

        tap(offline.findViewById(R.id.liwu));
        Intent gifts = started(offline);
        assertEquals(GifDialog.class.getName(), gifts.getComponent().getClassName());
        // The default of 1 differs from the expected 2, so a missing extra fails the check.
        assertEquals(2, gifts.getIntExtra("fromType", 1));
        assertEquals(offer.hostInfo.uid, gifts.getStringExtra("id"));

        tap(offline.findViewById(R.id.follow));
        TestServer.await(() -> "Follow Success".equals(ShadowToast.getTextOfLatestToast()));
        tap(offline.findViewById(R.id.voice));
        // shown gives the image's resource id; the tap switches the icon to its off variant.
        assertEquals(R.mipmap.off_voice_kt, shown(offline.findViewById(R.id.voice_iv)));
        tap(offline.findViewById(R.id.mlf));
        assertEquals(R.mipmap.off_mlf_kt, shown(offline.findViewById(R.id.mlf_iv)));
        tap(offline.findViewById(R.id.sxt));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.camera_local_view).getVisibility());
        tap(offline.findViewById(R.id.sxt));
        assertEquals(View.GONE, offline.findViewById(R.id.camera_local_view).getVisibility());

        tap(offline.findViewById(R.id.offline_recharge));
        Intent wallet = shadowOf(offline).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertTrue(wallet.getBooleanExtra("isEnterOffline", false));
        assertEquals(offer.hostInfo.name, wallet.getStringExtra("name"));
        // The wallet covers the screen; back from it, the countdown goes on.
        offlineScreen.pause().stop();
        // Snapshot of the countdown while the screen is stopped; after restart and resume the text
        // must change, so the countdown goes on.
        String stopped = text(offline, R.id.offline_timer);
        offlineScreen.restart().resume();
        TestServer.await(() -> !text(offline, R.id.offline_timer).equals(stopped));
    }

    @Test
    public void theCountdownReportsProgressAndAtZeroOffersARecharge() {
        // MainActivity is opened first because the recharge offer at zero is started from it.
        MainActivity main = screens.start(MainActivity.class, new Intent(MyApp.getInstance(), MainActivity.class)).get();
        OfflineActivity offline = recorded(3);
        // Each second's tick is a real one; the report waits for the app's clock.
        TestServer.await(() -> {
            pass(Duration.ofMillis(50));
            // With a duration of 3, the screen finishes after its three real ticks.
            return offline.isFinishing();
        });
        // The last report carries the host's uid as sessionId, the video id as text as messageId,
        // and the full 3 s as duration.
        ReportRequest report = server.calls.reports().get(server.calls.reports().size() - 1);
        assertEquals(offer.hostInfo.uid, report.sessionId);
        assertEquals(String.valueOf(offer.videoId), report.messageId);
        assertEquals(3, report.duration);
        Intent recharge = started(main);
        while (!RechargeDialog.class.getName().equals(recharge.getComponent().getClassName())) {
            // Skips other activities MainActivity has started until RechargeDialog comes up; if
            // none is left, getNextStartedActivity returns null and the loop throws.
            recharge = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(offer.hostInfo.name, recharge.getStringExtra("name"));

        // Without a player made first, the screen closes.
        PlayerHolder.player = null;
        ActivityController<OfflineActivity> none = Robolectric.buildActivity(OfflineActivity.class,
                new Intent(MyApp.getInstance(), OfflineActivity.class)).create();
        // Only create is run; with no player the screen already finishes in it, and destroy then
        // ends it.
        assertTrue(none.get().isFinishing());
        none.destroy();
    }
}
