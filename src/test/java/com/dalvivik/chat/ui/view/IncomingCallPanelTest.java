/*
 * Robolectric tests of the incoming call card. The first test sets up the server with calls on,
 * host 0 offline and host 1 online, and grants audio and camera permissions. It then checks the
 * card on the main screen: a free recorded host that can be declined and comes back on the next
 * visit, and that on accept starts OfflineActivity with the video extras. Next comes an online
 * cached host that starts CallWaitActivity, and finally an offer posted after another event that
 * neither shows nor starts anything. The second test uses the panel alone on a plain activity to
 * check the flag image request and that a second offer does not replace a showing one.
 */
package com.dalvivik.chat.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.model.CallInfo;
import app.model.HostInfo;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.OfflineActivity;
import app.model.Article;
import data.RecordCache;
import java.time.Duration;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import storage.Prefs;
import util.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallPanelTest {

    @Test
    public void offeredCallsShowOnTheMainScreenAndOpenTheirCallScreen() {
        ChatServer server = TestServer.get();
        TestServer.freshStart();
        TestServer.signIn();
        // Call offers are switched on at the server before the main screen is built.
        server.setCallSwitch(true, 1);
        // Host 0 is offline and host 1 online, and the first offer turns out to be host 0, the
        // recorded one, as the uid extra below shows.
        server.setHostOnline(server.hostUids().get(0), false);
        server.setHostOnline(server.hostUids().get(1), true);
        // Granted before the screen is built, so accepting runs with both permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        try {
            // a recorded host: free, and the match tab offers it free too
            View card = awaitCard(main);
            assertEquals("Amara,20", text(card, R.id.name));
            assertEquals("BR", text(card, R.id.country));
            assertEquals("Free", text(card, R.id.price));
            // The match tab's button is updated asynchronously, so its "Free" label is awaited
            // rather than read at once.
            TestServer.await(() -> "Free".equals(text(main.getWindow().getDecorView(), R.id.match_next_btn)));
            card.findViewById(R.id.decline_button).performClick();
            assertEquals(View.GONE, card.getVisibility());

            // the declined offer comes back on the next visit; accepting plays the recorded host
            controller.pause().resume();
            // A second of idle time lets the re-offer on resume come due before the card is
            // awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            card = awaitCard(main);
            card.findViewById(R.id.accept_button).performClick();
            Intent offline = shadowOf(main).getNextStartedActivity();
            assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
            assertEquals(server.hostUids().get(0), offline.getStringExtra("uid"));
            // The video URL is the server's base URL plus the clip path, and the clip's id 40001
            // and 15 s duration come as separate extras.
            assertEquals(server.url() + "media/video/40001.mp4", offline.getStringExtra("videoUrl"));
            assertEquals(15, offline.getIntExtra("duration", 0));
            assertEquals(40001, offline.getIntExtra("videoId", 0));
            // After the accept, CALL_DATA holds an empty string.
            assertEquals("", Prefs.getInstance().getString("CALL_DATA"));
            assertEquals(View.GONE, card.getVisibility());

            // an online host: the card shows the last of the cached hosts, at its price
            List<Article> cached = RecordCache.getInstance().cachedRecords;
            // The card is expected to show the last element of the cached records list.
            Article next = cached.get(cached.size() - 1);
            controller.pause().resume();
            card = awaitCard(main);
            assertEquals(next.name + "," + next.age, text(card, R.id.name));
            assertEquals(next.pricePerMinute + "/min", text(card, R.id.price));
            card.findViewById(R.id.accept_button).performClick();
            Intent call = shadowOf(main).getNextStartedActivity();
            assertEquals(CallWaitActivity.class.getName(), call.getComponent().getClassName());
            assertEquals(next.uid, call.getStringExtra("id"));
            assertEquals(next.countryCode, call.getStringExtra("code"));
            // Each accept starts exactly one screen.
            assertNull(shadowOf(main).getNextStartedActivity());

            // a busy screen is not interrupted
            CallInfo offer = new CallInfo();
            offer.hostInfo = new HostInfo();
            EventBus.getDefault().post(new TypedEvent(2));
            // The offer is posted after the first event. The card staying hidden and no screen
            // starting shows the offer is dropped.
            EventBus.getDefault().post(new TypedEvent(5, offer));
            assertEquals(View.GONE, card.getVisibility());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aCardShowsItsHostsFlagAndKeepsItsCallUntilClosed() {
        TestServer.get();
        // A plain Activity hosts the panel, so nothing from MainActivity takes part.
        IncomingCallPanel panel = new IncomingCallPanel(Robolectric.buildActivity(Activity.class).setup().get());
        panel.show(offer("Amara", "BR"));
        assertEquals("BR", text(panel, R.id.country));
        // Glide stores its request on the view under glide_custom_view_target_tag. The request's
        // string form includes its model, which is matched against the flag URL for BR.
        assertTrue(String.valueOf(panel.findViewById(R.id.flag).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("[model=" + ViewUtils.getFlagUrl("BR") + ","));
        // a second call while the card shows does not take it over
        panel.show(offer("Priya", "IN"));
        assertEquals("Amara,20", text(panel, R.id.name));
        assertEquals("BR", text(panel, R.id.country));
    }

    /**
     * Builds a real-host offer with age fixed at 20, which is why the name line reads "Amara,20".
     */
    private static CallInfo offer(String name, String countryCode) {
        CallInfo offer = new CallInfo();
        offer.realHost = true;
        offer.hostInfo = new HostInfo();
        offer.hostInfo.name = name;
        offer.hostInfo.age = 20;
        offer.hostInfo.countryCode = countryCode;
        return offer;
    }

    /**
     * Lets the switch's delay pass until the card shows.
     */
    private static View awaitCard(MainActivity main) {
        // Each poll advances the clock 200 ms, then looks up the panel by its class tag and
        // accepts only a visible card. The card view is returned.
        ViewGroup content = main.findViewById(android.R.id.content);
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View panel = content.findViewWithTag(IncomingCallPanel.class);
            return panel != null && panel.findViewById(R.id.card).getVisibility() == View.VISIBLE;
        });
        return content.findViewWithTag(IncomingCallPanel.class).findViewById(R.id.card);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
