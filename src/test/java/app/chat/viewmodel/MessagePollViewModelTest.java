/*
 * Runs the message poll against the in-process chat server under Robolectric and watches the
 * shadow NotificationManager. The first test checks three things: notifications come one at a
 * time, three seconds apart, one per sender under the uid's hashCode; later polls post only what
 * is new; each poll refreshes the chat list once. The second test checks that clearing the owning
 * ViewModelStore ends polling. Each test starts with freshStart and signIn, so the server data and
 * the signed-in member are new.
 */
package app.chat.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import app.model.User;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.MainActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MessagePollViewModelTest {
    /**
     * Counts every notification posted to the app's NotificationManager; the text helper reads
     * from it too.
     */
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void newConversationsAreNotifiedThreeSecondsApartAndRefreshTheChatList() {
        ChatServer server = TestServer.get();
        TestServer.freshStart();
        User user = TestServer.signIn();
        server.setCallSwitch(false, 0);
        List<String> hosts = server.hostUids();
        // the member's own text opens a conversation without news; two hosts write
        TestServer.sendText(hosts.get(0), "Hi!");
        server.hostSends(user.profile.id, hosts.get(1), "hello");
        server.hostSends(user.profile.id, hosts.get(2), 3, server.url() + "media/photo/1.jpg");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // The photo from the third host, sent last, is notified first; the second host's text
            // comes only after the spacing.
            TestServer.await(() -> notifications.size() == 1);
            assertEquals("Chloe", text(hosts.get(2), "android.title"));
            assertEquals("picture", text(hosts.get(2), "android.text"));
            // At 2900 ms the second notification is still held back; the further 100 ms reaches
            // the 3 s spacing, and it appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertEquals(1, notifications.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(2, notifications.size());
            assertEquals("hello", text(hosts.get(1), "android.text"));
            // fragment3 is MainActivity's private field, read by reflection, whose view holds the
            // conversation list.
            Fragment chats = ReflectionHelpers.getField(main.get(), "fragment3");
            RecyclerView list = chats.getView().findViewById(R.id.recyclerView);
            // the VIP row, the official row and the three conversations
            TestServer.await(() -> list.getAdapter().getItemCount() == 5);

            // later polls bring only what is new
            Notification hello = notifications.getNotification(hosts.get(1).hashCode());
            // Three quiet seconds with no new messages must post nothing more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(2, notifications.size());
            server.hostSends(user.profile.id, hosts.get(3), "hi there");
            server.hostSends(user.profile.id, hosts.get(4), "hey");
            TestServer.await(() -> notifications.size() == 3);
            assertEquals("hey", text(hosts.get(4), "android.text"));
            // assertSame shows the second host's notification was not posted again by the later
            // poll.
            assertSame(hello, notifications.getNotification(hosts.get(1).hashCode()));
            // one refresh for the poll, however many conversations it found: the list adds two
            TestServer.await(() -> list.getAdapter().getItemCount() == 7);
            // Waiting another half second means a second refresh, had one come, would have pushed
            // the count past 7.
            long settled = System.currentTimeMillis() + 500;
            TestServer.await(() -> System.currentTimeMillis() > settled);
            assertEquals(7, list.getAdapter().getItemCount());
        } finally {
            // Tearing down the activity and running the looper ahead executes the delayed
            // main-looper tasks the poll left queued.
            main.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
    }

    @Test
    public void aClearedPollStopsPolling() {
        ChatServer server = TestServer.get();
        TestServer.freshStart();
        User user = TestServer.signIn();
        List<String> hosts = server.hostUids();
        // A bare ViewModelStore owns the model, so clear() triggers its onCleared without any
        // activity.
        ViewModelStore owner = new ViewModelStore();
        // Just obtaining the model is enough to start polling, since the next message is notified
        // with no activity running.
        new ViewModelProvider(owner, new ChatViewModelFactory(RuntimeEnvironment.getApplication()))
                .get(MessagePollViewModel.class);
        server.hostSends(user.profile.id, hosts.get(1), "hello");
        TestServer.await(() -> notifications.size() == 1);

        // the owner is done with it without calling stopPolling
        owner.clear();
        server.hostSends(user.profile.id, hosts.get(2), "hey");
        // 4.5 s of real time plus 3 s of looper time cover more than one spacing, so a live poll
        // would have posted the third host's message.
        long later = System.currentTimeMillis() + 4500;
        TestServer.await(() -> System.currentTimeMillis() > later);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, notifications.size());
    }

    /**
     * A text of the notification for a sender (one each, by uid).
     */
    private String text(String uid, String key) {
        // Looks up the notification by uid.hashCode(), the id the poll posts under; a missing
        // notification or key throws NullPointerException and fails the test.
        return notifications.getNotification(uid.hashCode()).extras.getCharSequence(key).toString();
    }
}
