/*
 * Robolectric tests of the gift picker, opened from a chat and from a call. Before each test the
 * server is reset, the user signed in and the account loaded, and the second host is chosen as the
 * partner. The chat test follows the gift button through the catalogue fetch to the picker, which
 * checks for a selection, is refused by the server without coins and succeeds after buying some.
 * It then checks the gift as a chat message, both locally and after a reload from the server,
 * along with the charged balance. The call test feeds the picker an inline catalogue and shows the
 * gift reaches a "callgift" subscriber and never the chat.
 */
package com.dalvivik.chat.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.model.ChatMessage;
import app.model.Item;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.message.ChatActivity;
import java.time.Duration;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GifDialogTest {
    private ChatServer server;
    private String host;

    @Before
    public void signIn() {
        server = TestServer.get();
        TestServer.freshStart();
        TestServer.signIn();
        TestServer.loadAccount();
        host = server.hostUids().get(1);
    }

    @Test
    public void aGiftPickedInAChatShowsInTheConversation() {
        ActivityController<ChatActivity> screen = openChat();
        ChatActivity chat = screen.get();
        chat.findViewById(R.id.liwu).performClick();
        // the first tap fetches the catalogue, whose reply opens the picker
        TestServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(GifDialog.class.getName(), picker.getComponent().getClassName());
        // fromType 0 is what the chat passes, while the call test below builds its intent with 2.
        assertEquals(0, picker.getIntExtra("fromType", -1));
        assertEquals(host, picker.getStringExtra("id"));
        ActivityController<GifDialog> controller = Robolectric.buildActivity(GifDialog.class, picker).setup();
        GifDialog dialog = controller.get();
        assertEquals("Send a gift to Bianca", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ViewPager pages = dialog.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());

        dialog.findViewById(R.id.send).performClick();
        // Sending with nothing selected only shows the gift_choose toast.
        assertEquals(dialog.getString(R.string.gift_choose), ShadowToast.getTextOfLatestToast());
        RecyclerView.ViewHolder kiss = gift(dialog, 2);
        assertEquals("Kiss", ((TextView) kiss.itemView.findViewById(R.id.name)).getText().toString());
        // num_tv shows the gift's price, 30 coins for Kiss.
        assertEquals("30", ((TextView) kiss.itemView.findViewById(R.id.num_tv)).getText().toString());
        kiss.itemView.performClick();
        assertEquals("Kiss", dialog.selectedGift.name);
        // Only the selected cell gets a background, so the unselected one at position 1 has none.
        assertNull(gift(dialog, 1).itemView.findViewById(R.id.ll).getBackground());
        assertTrue(gift(dialog, 2).itemView.findViewById(R.id.ll).getBackground() != null);

        // no coins yet: the server refuses and the picker stays
        dialog.findViewById(R.id.send).performClick();
        // After freshStart the account has no coins, so the server refuses the 30-coin gift and
        // the picker stays open.
        TestServer.await(() -> "not enough coins for Kiss".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isFinishing());
        // Buying coins_60 covers the gift: 60 − 30 leaves the 30 checked at the end.
        TestServer.buyCoins("coins_60");
        dialog.findViewById(R.id.send).performClick();
        TestServer.await(dialog::isFinishing);
        // The picker is torn down so only the chat remains for the checks that follow.
        controller.pause().stop().destroy();
        // messages is a private field of the chat, read through reflection. It is the same list
        // object that the later await watches.
        List<ChatMessage> messages = ReflectionHelpers.getField(chat, "messages");
        assertEquals(dialog.selectedGift.icon, messages.get(0).extra.giftIcon);
        // The same text is expected again after the reload, so the local message and the server's
        // copy render alike.
        assertEquals("You send gift “ ", shownText(chat));

        // the server keeps it: the chat reloads it, and the balance paid for it
        screen.pause().resume();
        TestServer.await(() -> messages.size() == 1 && messages.get(0).extra.giftCount == 1);
        assertEquals("Kiss", messages.get(0).extra.giftName);
        assertEquals("You send gift “ ", shownText(chat));
        TestServer.loadAccount();
        // 60 bought − 30 for Kiss = 30.
        assertEquals(30, MyApp.getInstance().account.balance);
    }

    @Test
    public void aGiftPickedInACallGoesToTheCallOnly() {
        ChatActivity chat = openChat().get();
        // CallSide stands in for the call screen, and it is unregistered in finally so a failed
        // assertion cannot leave it subscribed for other tests.
        CallSide call = new CallSide();
        EventBus.getDefault().register(call);
        try {
            TestServer.buyCoins("coins_60");
            // as the recorded-host screen opens it, over a chat that is still alive
            Intent picker = new Intent(RuntimeEnvironment.getApplication(), GifDialog.class)
                    .putExtra("gift", "{\"cleidoic\":[{\"id\":50001,\"eternal\":\"r.png\",\"clyster\":\"Rose\",\"num\":10}]}")
                    .putExtra("id", host).putExtra("fromType", 2).putExtra("name", "Bianca");
            GifDialog dialog = Robolectric.buildActivity(GifDialog.class, picker).setup().get();
            gift(dialog, 0).itemView.performClick();
            dialog.findViewById(R.id.send).performClick();
            TestServer.await(dialog::isFinishing);
            // The picked gift, id 50001 from the inline catalogue, reached the call subscriber.
            assertEquals(50001, call.gift.id);
            // No chat message was added, though the chat screen is still open.
            assertTrue(((List<?>) ReflectionHelpers.getField(chat, "messages")).isEmpty());
        } finally {
            EventBus.getDefault().unregister(call);
        }
    }

    /**
     * Receives what a call screen receives.
     */
    public static class CallSide {
        /**
         * The last gift received, null until a "callgift" event arrives.
         */
        Item gift;

        @Subscribe
        public void onEvent(MessageEvent event) {
            // Other MessageEvents are ignored.
            if ("callgift".equals(event.getMessage())) {
                gift = (Item) event.getPayload();
            }
        }
    }

    /**
     * Opens a chat with the chosen host and returns only after the profile has loaded twice, so no
     * late reply changes the screen during the test.
     */
    private ActivityController<ChatActivity> openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("head", "").putExtra("name", "Bianca").putExtra("id", host).putExtra("code", "CO");
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // the profile comes on opening, and again with the pull-to-refresh that loads the chat
        TestServer.await(() -> ReflectionHelpers.getField(screen.get(), "userInfo") != null);
        Object first = ReflectionHelpers.getField(screen.get(), "userInfo");
        // Advancing the clock one second lets the delayed refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The comparison is by identity, since the second load puts a new object in userInfo.
        TestServer.await(() -> ReflectionHelpers.getField(screen.get(), "userInfo") != first);
        return screen;
    }

    /**
     * Idles the main looper so pending list updates are bound, then reads row 0's me_msg_tv
     * bubble.
     */
    private static String shownText(ChatActivity chat) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.me_msg_tv))
                .getText().toString();
    }

    /**
     * The gift at a position of the picker's first page.
     */
    private static RecyclerView.ViewHolder gift(GifDialog dialog, int position) {
        // Idling first lets the grid bind its rows, since findViewHolderForAdapterPosition returns
        // null for a position with no bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = dialog.pages.get(0).getView().findViewById(R.id.recyclerView);
        return grid.findViewHolderForAdapterPosition(position);
    }
}
