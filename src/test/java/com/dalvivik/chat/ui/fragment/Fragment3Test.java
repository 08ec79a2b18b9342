/*
 * Opens the chat tab of a Robolectric-run MainActivity and checks the conversation list, which the
 * test server fills through incoming messages and call records. In chatList, index 0 holds the VIP
 * offer for non-members and a null entry stands for the official account's row; conversations
 * follow, newest first. The main screen's poll and MessageEvent posts on EventBus both make the
 * list reload, and the tests wait on its size after each server change. The second test reloads
 * while the list is scrolled, to check that rows are bound correctly when their views are reused.
 */
package com.dalvivik.chat.ui.fragment;

import static com.dalvivik.chat.ui.MainScreen.awaitWhileTimePasses;
import static com.dalvivik.chat.ui.MainScreen.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import app.model.User;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.MainScreen;
import com.dalvivik.chat.ui.OfficalActivity;
import com.dalvivik.chat.ui.message.ChatActivity;
import com.dalvivik.chat.ui.mine.BecomeVipActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class Fragment3Test {
    /**
     * Set in each test by MainScreen.open() and torn down in close().
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theChatListShowsTheOffersAndConversationsAndOpensEach() {
        ChatServer server = TestServer.get();
        server.setCallSwitch(false, 0);
        User user = TestServer.signIn();
        List<String> hosts = server.hostUids();
        controller = MainScreen.open();
        MainActivity main = controller.get();
        ShadowActivity shadow = shadowOf(main);
        // iv3 is the bottom-bar button that shows the chat page.
        main.findViewById(R.id.iv3).performClick();
        Fragment3 chats = MainScreen.page(main, Fragment3.class);
        // Two entries before any message arrives: the VIP offer and the official account.
        awaitWhileTimePasses(() -> chats.chatList.size() == 2 && chats.refreshLayout.getState() == RefreshState.None);

        // the main screen's poll finds each new message and has the list reload
        server.hostSends(user.profile.id, hosts.get(3), "hello there");
        server.hostSends(user.profile.id, hosts.get(3), "are you free?");
        // Two messages from the same host make a single conversation, and its last message is the
        // later one.
        awaitWhileTimePasses(() -> chats.chatList.size() == 3
                && "are you free?".equals(chats.chatList.get(2).lastMessage.content));
        // A message of type 3 with an image address is shown in the list as "[Picture]".
        server.hostSends(user.profile.id, hosts.get(7), 3, "http://127.0.0.1/p.png");
        awaitWhileTimePasses(() -> chats.chatList.size() == 4);

        // the VIP offer for a user who is not VIP, the official account, then the newest first
        row(chats.recyclerView, 0).performClick();
        assertEquals(BecomeVipActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        View official = row(chats.recyclerView, 1);
        assertEquals("Howddy", text(official, R.id.name));
        official.performClick();
        assertEquals(OfficalActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        View picture = row(chats.recyclerView, 2);
        assertEquals("[Picture]", text(picture, R.id.msg));
        View talk = row(chats.recyclerView, 3);
        assertEquals("are you free?", text(talk, R.id.msg));
        // The unread badge counts both messages from host 3.
        assertEquals("2", text(talk, R.id.num));
        // The date is formatted the same way at run time, because the messages are sent on the day
        // the test runs.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(talk, R.id.time));
        talk.performClick();
        Intent chat = shadow.getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(hosts.get(3), chat.getStringExtra("id"));
        assertEquals(text(talk, R.id.name), chat.getStringExtra("name"));

        // past the last page, load more adds nothing
        Fragment1Test.loadMore(chats.refreshLayout);
        awaitWhileTimePasses(() -> chats.refreshLayout.getState() == RefreshState.None);
        // Load more past the last page leaves the four entries in place.
        assertEquals(4, chats.chatList.size());
        server.hostSends(user.profile.id, hosts.get(9), "hi");
        awaitWhileTimePasses(() -> chats.chatList.size() == 5);
        // Index 1 is the official row, null in the data, and the newest conversation, from host 9,
        // comes right after it.
        assertNull(chats.chatList.get(1));
        assertEquals(hosts.get(9), chats.chatList.get(2).uid);

        // a VIP is offered no VIP
        UserPrefs.getInstance().setMemberStatus(1);
        EventBus.getDefault().post(new MessageEvent(1));
        // Once the user is a VIP the offer is dropped, so the list shrinks from five to four and
        // the null official entry moves to index 0.
        awaitWhileTimePasses(() -> chats.chatList.size() == 4);
        assertNull(chats.chatList.get(0));
    }

    @Test
    public void aReloadingListScrollsAndItsOfficialRowKeepsNoCallIcon() {
        ChatServer server = TestServer.get();
        server.setCallSwitch(false, 0);
        User user = TestServer.signIn();
        for (String host : server.hostUids()) {
            // One call record per host gives enough rows that the list scrolls and row views are
            // reused.
            server.hostCalled(user.profile.id, host, 0);
        }
        controller = MainScreen.open();
        MainActivity main = controller.get();
        main.findViewById(R.id.iv3).performClick();
        Fragment3 chats = MainScreen.page(main, Fragment3.class);
        awaitWhileTimePasses(() -> chats.chatList.size() >= 13 && chats.refreshLayout.getState() == RefreshState.None);

        // the list reloads on an event; the user scrolls down before it comes back
        EventBus.getDefault().post(new MessageEvent(1));
        // The scroll happens while the reload is still on its way.
        chats.recyclerView.scrollBy(0, 2000);
        awaitWhileTimePasses(() -> chats.chatList.size() >= 13);

        // every row shown, then a reload: the official row is bound on a call record's row
        row(chats.recyclerView, chats.chatList.size() - 1);
        EventBus.getDefault().post(new MessageEvent(1));
        int official = chats.chatList.indexOf(null);
        TextView msg = row(chats.recyclerView, official).findViewById(R.id.msg);
        // All four compound drawables must be null: the official row clears the call icon left by
        // the view it reuses.
        assertArrayEquals(new Drawable[4], msg.getCompoundDrawables());
    }
}
