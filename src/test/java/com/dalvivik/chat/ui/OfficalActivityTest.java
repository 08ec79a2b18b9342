/*
 * Tests the official-messages screen after a fresh start and sign-in with one linked announcement
 * on the server. The list must show newest first with "Welcome to Howddy" last, open linked rows
 * in WebActivity, and leave unlinked rows inert. A refresh must add exactly the newly announced
 * message, and back must close the screen. The helpers load, row and text drive the main looper so
 * the pull-to-refresh and row layout happen.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import refresh.RefreshContainer;

@RunWith(RobolectricTestRunner.class)
public class OfficalActivityTest {

    @Test
    public void officialMessagesRefreshAndOpenTheirLinks() {
        ChatServer server = TestServer.get();
        TestServer.freshStart();
        TestServer.signIn();
        server.chat.announce("Spring sale", "All coin packs 20% off", "", server.url() + "sale");
        OfficalActivity screen = Robolectric.buildActivity(OfficalActivity.class).setup().get();
        assertEquals("Howddy", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.message_list);
        load(list);
        int shown = list.getAdapter().getItemCount();
        assertEquals("Spring sale", text(list, 0, R.id.title));
        assertEquals("All coin packs 20% off", text(list, 0, R.id.msg));
        // The "more" marker is visible only on a row that has a link.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.more).getVisibility());
        assertEquals("Welcome to Howddy", text(list, shown - 1, R.id.title));
        assertEquals(View.GONE, row(list, shown - 1).findViewById(R.id.more).getVisibility());

        // a row without a link does nothing; one with a link opens it
        row(list, shown - 1).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(list, 0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "sale", web.getStringExtra("url"));
        assertEquals("Spring sale", web.getStringExtra("title"));

        // a refresh shows what is new, once
        server.chat.announce("New hosts", "Meet them today", "", "");
        ((RefreshContainer) screen.findViewById(R.id.refresh_layout)).startRefresh();
        load(list);
        // Exactly one more row: the refresh adds the new message without repeating those already
        // shown.
        assertEquals(shown + 1, list.getAdapter().getItemCount());
        assertEquals("New hosts", text(list, 0, R.id.title));

        screen.findViewById(R.id.back_layout).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Lets the pull-to-refresh start and waits for its list to arrive.
     */
    private static void load(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        // The first second of clock lets the refresh start; the await waits for the new items; the
        // second second lets the refresh finish before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> list.getAdapter().getItemCount() > before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling lay the row out, so it has a view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
