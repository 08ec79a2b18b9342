/*
 * Runs ChatActivity against the test server and checks the chat screen: messages and read state,
 * the free-message count, the host calling back, the more menu (follow, block, report), the
 * video-call button, and the VIP gate. Each test starts from a fresh server state with a signed-in
 * user and the first host as the partner. open() builds the screen and waits for both profile
 * loads, so later checks do not race the refresh. started() drains the activity shadow's queue of
 * started intents and returns the last one, and chatList() reads the chat list straight from the
 * server through an ApiPresenter.
 */
package com.dalvivik.chat.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiPresenter;
import app.model.Invoice;
import app.model.Settings2;
import app.model.User;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.WalletActivity;
import com.dalvivik.chat.ui.mine.BecomeVipActivity;
import com.dalvivik.chat.ui.view.IncomingCallPanel;
import com.dalvivik.chat.ui.view.InputDialog;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ChatServer server;
    private User user;
    private String host;

    @Before
    public void signIn() {
        server = TestServer.get();
        // Resets the server state before signing in, so counts such as free messages and unread
        // messages begin the same in every test.
        TestServer.freshStart();
        user = TestServer.signIn();
        host = server.hostUids().get(0);
    }

    @Test
    public void aChatWithAHostWhoCallsBack() {
        server.hostSends(user.profile.id, host, "Hi, I'm Amara");
        // Level 0 gives the user three free messages, which the input hint counts down.
        server.chat.setLevel(user.profile.id, 0);
        server.setCallSwitch(false, 0);
        TestServer.loadAccount();
        // A running MainActivity is needed for the host's callback below to be shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ChatActivity> screen = open(host);
        ChatActivity chat = screen.get();
        TestServer.await(() -> chat.messages.size() == 1);
        assertEquals("Amara", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        assertEquals("Hi, I'm Amara", text(chat, 0, R.id.to_msg_tv));
        assertEquals("You have 3 free messages", ((TextView) chat.findViewById(R.id.msg)).getHint().toString());
        // opening the chat marked it read
        TestServer.await(() -> chatList().chats.get(0).unreadCount == 0);

        chat.findViewById(R.id.msg_v).performClick();
        // Several screens may have been started before this point; started() skips to the last,
        // the input dialog.
        Intent input = started(chat);
        assertEquals("chat_msg", input.getStringExtra("type"));
        ActivityController<InputDialog> dialog = Robolectric.buildActivity(InputDialog.class, input).setup();
        ((TextView) dialog.get().findViewById(R.id.msg_et)).setText("Hello Amara");
        dialog.get().findViewById(R.id.send_button).performClick();
        // The send takes place in the dialog; tearing it down returns control to the chat, where
        // the sent text is already shown.
        dialog.pause().stop().destroy();
        assertEquals("Hello Amara", text(chat, 1, R.id.me_msg_tv));
        assertEquals("You have 2 free messages", ((TextView) chat.findViewById(R.id.msg)).getHint().toString());
        // Pausing and resuming reloads the messages from the server, which proves the text was
        // stored there.
        screen.pause().resume();
        TestServer.await(() -> chat.messages.size() == 2 && "Hello Amara".equals(chat.messages.get(1).content));

        // three seconds later the host calls back, once, on the chat screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        IncomingCallPanel card = ((ViewGroup) chat.findViewById(android.R.id.content))
                .findViewWithTag(IncomingCallPanel.class);
        // The card shows the host's name and age joined by a comma, and the price per minute.
        assertEquals("Amara,20", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("60/min", ((TextView) card.findViewById(R.id.price)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        card.findViewById(R.id.accept_button).performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(CallWaitActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(host, call.getStringExtra("id"));
        // The queue is empty after the call screen, so the host called back only once.
        assertNull(shadowOf(chat).getNextStartedActivity());

        // the partner's avatar opens the profile
        row(chat, 0).findViewById(R.id.to_head).performClick();
        Intent profile = started(chat);
        assertEquals(BoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(host, profile.getStringExtra("id"));
        assertEquals("Amara", profile.getStringExtra("name"));
        screen.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void followBlockReportAndTheVideoCall() {
        TestServer.loadAccount();
        // Balance is loaded before opening, because the call button checks it.
        ChatActivity chat = open(host).get();

        // Each menu entry flips its label: after following, the reopened menu offers "UnFollow",
        // and after blocking, "Unblock".
        menu(chat, R.id.f_tv, "Follow Success");
        assertEquals("UnFollow", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.f_tv)).getText());
        menu(chat, R.id.f_tv, "Unfollow Success");
        menu(chat, R.id.b_tv, "Block Success");
        assertEquals("Unblock", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.b_tv)).getText());
        menu(chat, R.id.b_tv, "UnBlock Success");

        menu(chat, R.id.r_tv, null);
        Dialog report = ShadowDialog.getLatestDialog();
        // Idling lays out the report dialog's reason list before its rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.sub).performClick();
        assertTrue("no reason chosen: the dialog stays", report.isShowing());
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // The reason at position 2 is reported to the server as "Advertising".
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        report.findViewById(R.id.sub).performClick();
        TestServer.await(() -> "Report Success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.profiles.reportsAbout(host).contains("Advertising"));

        chat.findViewById(R.id.sxt).performClick();
        // With no coins the call button shows a low-balance toast and opens the wallet.
        assertEquals(chat.getString(R.string.tip_balance_low), ShadowToast.getTextOfLatestToast());
        assertEquals(WalletActivity.class.getName(), started(chat).getComponent().getClassName());
        TestServer.buyCoins("coins_300");
        TestServer.loadAccount();
        // A second passes so the next tap on the call button is not treated as too quick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.findViewById(R.id.sxt).performClick();
        Intent call = started(chat);
        assertEquals(CallWaitActivity.class.getName(), call.getComponent().getClassName());
        // a host without photos is shown by its avatar
        assertEquals(chat.userInfo.avatar, call.getStringExtra("head"));
        assertEquals("Amara", call.getStringExtra("name"));
        assertEquals("BR", call.getStringExtra("code"));
    }

    @Test
    public void theVipGateAndAChatWithoutPartner() {
        TestServer.loadAccount();
        // three free texts, then the server wants a VIP
        for (int i = 1; i <= 3; i++) {
            // sendText returns null when the server accepts the text and the error message when it
            // refuses.
            assertNull(TestServer.sendText(host, "hi " + i));
        }
        assertEquals("no free messages left: become a VIP to keep chatting", TestServer.sendText(host, "hi"));

        ChatActivity chat = open(host).get();
        TestServer.await(() -> chat.messages.size() == 3);
        // With no free messages left, container 3 is hidden and container 1 is shown; container 2
        // opens the VIP screen.
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.chat_container3).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_container1).getVisibility());
        chat.findViewById(R.id.chat_container2).performClick();
        assertEquals(BecomeVipActivity.class.getName(), started(chat).getComponent().getClassName());

        // without a partner id nothing loads, and the menu and call buttons do nothing
        ChatActivity nobody = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup().get();
        // The toast shows that the profile request without a partner id has failed.
        TestServer.await(() -> ShadowToast.shownToastCount() > 0);
        nobody.findViewById(R.id.more).performClick();
        nobody.findViewById(R.id.sxt).performClick();
        // No messages, no started screen and no dialog prove that the menu and call buttons did
        // nothing.
        assertEquals(0, nobody.messages.size());
        assertNull(shadowOf(nobody).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTextWithoutTheProfileIsSentToTheEnd() {
        server.chat.setLevel(user.profile.id, 0);
        TestServer.loadAccount();
        // without a partner id the profile request fails
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup().get();
        TestServer.await(() -> ShadowToast.shownToastCount() > 0);
        // The end-of-send event is posted by hand, because there is no input dialog to send it.
        EventBus.getDefault().post(new MessageEvent("msg_end", "Hello"));
        assertEquals("Hello", text(chat, 0, R.id.me_msg_tv));
        // the send runs to its end: the hint shows the count left
        assertEquals("You have 0 free messages", String.valueOf(((TextView) chat.findViewById(R.id.msg)).getHint()));
    }

    private ActivityController<ChatActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("head", "").putExtra("name", "Amara").putExtra("id", id).putExtra("code", "BR");
        // setup() takes the activity through create, start and resume, which starts the first
        // profile load.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // the profile comes on opening, and again with the pull-to-refresh that starts after its
        // animation and loads the chat
        TestServer.await(() -> screen.get().userInfo != null);
        // The reference is kept so the wait below can tell the second load's object from the
        // first.
        Settings2 first = screen.get().userInfo;
        // Moving the clock a second lets the refresh begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> screen.get().userInfo != first);
        return screen;
    }

    /**
     * Opens the more menu, taps an entry and waits for the server's answer when one is expected.
     */
    private static void menu(ChatActivity chat, int entry, String toast) {
        chat.findViewById(R.id.more).performClick();
        // The menu is a dialog, so its entry is looked up in the latest one shown.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        if (toast != null) {
            TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            // The menu is opened again so the latest dialog reflects the new state and a caller
            // can read the flipped label.
            chat.findViewById(R.id.more).performClick();
        }
    }

    private static View row(ChatActivity chat, int position) {
        // Idling the main looper lets the list lay out its rows before a view holder is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The row must be on screen; an unbound position gives a null holder and a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(ChatActivity chat, int position, int id) {
        return ((TextView) row(chat, position).findViewById(id)).getText().toString();
    }

    /**
     * The last screen started so far.
     */
    private static Intent started(Activity activity) {
        Intent last = null;
        // Each getNextStartedActivity call removes one intent from the queue, so the loop ends
        // with the queue empty and the newest intent kept.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    private static Invoice chatList() {
        TestServer.RecordingView view = new TestServer.RecordingView();
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(view);
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        // Asks the server for page 1 of the chat list and waits for the "chat" answer, leaving the
        // open activities out of it.
        presenter.getChat(page);
        TestServer.await(() -> view.successes.containsKey("chat"));
        return (Invoice) view.successes.get("chat").getData();
    }
}
