package app.chat.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import app.model.User;
import chatserver.ChatServer;
import com.dalvivik.chat.TestServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagePollViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @After
    public void drainTheQueue() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void aNewConversationIsNotifiedOnce() throws InterruptedException {
        ChatServer server = TestServer.get();
        User user = TestServer.signIn();
        server.hostSends(user.profile.id, server.hostUids().get(1), "hello");

        MessagePollViewModel viewModel = new MessagePollViewModel(context);
        try {
            TestServer.await(() -> notifications.size() == 1);
            assertEquals("hello", notifications.getAllNotifications().get(0)
                    .extras.getCharSequence("android.text").toString());
            // the next polls see the same conversation
            Thread.sleep(4500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, notifications.size());
        } finally {
            viewModel.stopPolling();
        }
    }

    @Test
    public void notificationsComeThreeSecondsApart() {
        NotificationQueue.enqueue(context, "1", "", "Ann", "hi");
        assertEquals(1, notifications.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NotificationQueue.enqueue(context, "2", "", "Bea", "hey");
        assertEquals(1, notifications.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, notifications.size());
    }
}
