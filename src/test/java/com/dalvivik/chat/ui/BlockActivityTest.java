/*
 * Blocks the first two seeded hosts through ApiPresenter, then drives the block screen: the list
 * loads through its refresh header, the search button filters it by a name part, and a row's b_tv
 * unblocks that user and reloads the list. The main looper's clock is moved by hand, because the
 * header only animates and closes as that clock advances.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiPresenter;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The block list loads with a refresh, filters by name and unblocks a row.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockActivityTest {

    /**
     * Waits while the refresh header's animation runs on the main looper's clock.
     */
    private static void await(BooleanSupplier condition) {
        // Each poll moves the looper clock 100 ms before checking, so a condition that waits on
        // the header's animation can come true while TestServer.await keeps polling.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String name(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // first wait until the adapter holds the rows.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listsBlockedUsersFiltersAndUnblocks() {
        TestServer.signIn();
        List<String> hosts = TestServer.get().hostUids();
        TestServer.RecordingView view = new TestServer.RecordingView();
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(view);
        for (int i = 0; i < 2; i++) {
            Map<String, Object> block = new HashMap<>();
            block.put("pernik", hosts.get(i));
            block.put("dino", 1);
            // Cleared before each call so the await below sees this block's success, not the one
            // left from the previous round.
            view.successes.clear();
            presenter.blockUser(block);
            TestServer.await(() -> view.successes.containsKey("block"));
        }

        BlockActivity list = Robolectric.buildActivity(BlockActivity.class).setup().get();
        await(() -> list.adapter.getItemCount() == 2);
        // Row order matters below: unblocking row 0 of the filtered list must remove Bianca and
        // leave Amara.
        assertEquals("Amara", name(list.recyclerView, 0));
        assertEquals("Bianca", name(list.recyclerView, 1));
        // The header closes after the refresh; only then does a new refresh start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // An empty search changes nothing; a name part keeps the rows that contain it.
        TestServer.click(list.search);
        assertEquals(2, list.adapter.getItemCount());
        list.searchInput.setText("Bia");
        TestServer.click(list.search);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Bianca", name(list.recyclerView, 0));

        // Unblocking a row reloads the whole list from the server.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.b_tv).performClick();
        // Amara does not contain "Bia", so after the reload the search filter no longer applies to
        // the list.
        await(() -> list.adapter.getItemCount() == 1 && "Amara".equals(list.filteredItems.get(0).name));
        assertEquals("UnBlock Success", ShadowToast.getTextOfLatestToast());

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Amara is hosts #0, so tapping the remaining row must start a screen whose "id" extra is
        // that uid.
        assertEquals(hosts.get(0), shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }
}
