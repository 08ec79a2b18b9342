package app.chat.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import app.model.Article;
import app.model.CallInfo;
import chatserver.ChatServer;
import com.dalvivik.chat.TestServer;
import data.RecordCache;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {
    private final ChatViewModel viewModel = new ChatViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void anIncomingCallIsOfferedAfterTheSwitchDelayThenReplayed() {
        ChatServer server = TestServer.get();
        TestServer.signIn();
        server.setCallSwitch(true, 2);
        for (String uid : server.hostUids()) {
            server.setHostOnline(uid, false);
        }

        viewModel.loadCallData();
        TestServer.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                > SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(viewModel.callLiveData.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.await(() -> viewModel.callLiveData.getValue() != null);
        CallInfo offer = viewModel.callLiveData.getValue();
        assertEquals(server.hostUids().get(0), offer.hostInfo.uid);
        assertFalse(offer.realHost);
        assertTrue(Prefs.getInstance().getString("CALL_DATA").contains(offer.hostInfo.uid));

        // the stored offer comes back as it was, although the server would offer the next host now
        viewModel.callLiveData.setValue(null);
        viewModel.loadCallData();
        TestServer.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                > SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(offer.hostInfo.uid, viewModel.callLiveData.getValue().hostInfo.uid);
    }

    @Test
    public void aMatchIsMadeFromTheCachedHostsWhileTheSwitchIsOff() {
        ChatServer server = TestServer.get();
        TestServer.signIn();
        server.setCallSwitch(false, 0);
        viewModel.loadChatList();
        TestServer.await(() -> RecordCache.getInstance().cachedRecords.size() >= 3);
        List<Article> cached = RecordCache.getInstance().cachedRecords;
        Article last = cached.get(cached.size() - 1);

        viewModel.loadMatchData();
        TestServer.await(() -> viewModel.matchLiveData.getValue() != null);
        CallInfo match = viewModel.matchLiveData.getValue();
        assertTrue(match.realHost);
        assertEquals(last.title, match.hostInfo.name);
        assertEquals(last.rank, match.hostInfo.chatPrice);
        assertEquals(last.uid, match.hostInfo.uid);
    }
}
