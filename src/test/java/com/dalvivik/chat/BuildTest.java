/*
 * Guards two things the built app must keep: the JSON keys its models are read from, and the
 * numbers of some generated resource ids.
 */
package com.dalvivik.chat;

import static org.junit.Assert.assertEquals;

import app.model.Account;
import app.model.ChatHistory;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void modelsTravelUnderTheirWireNames() {
        // The keys nebula and coffie differ from the field names, so this proves Account maps them
        // to productId and credits. strew and torc map to messages and content in the same way.
        Account account = new Gson().fromJson("{\"nebula\":\"vip_month\",\"coffie\":2}", Account.class);
        assertEquals("vip_month", account.productId);
        assertEquals(Integer.valueOf(2), account.credits);
        ChatHistory history = new Gson().fromJson("{\"strew\":[{\"torc\":\"hi\"}]}", ChatHistory.class);
        assertEquals("hi", history.messages.get(0).content);
    }

    @Test
    public void firstCommitIdsKeepTheirValues() {
        // Pins the generated ids to fixed numbers. The string is then read through the raw number
        // alone, so that number must still resolve to the text 999+.
        assertEquals(0x7f0a0263, R.id.title);
        assertEquals(0x7f1100dd, androidx.loader.R.string.status_bar_notification_info_overflow);
        assertEquals("999+", RuntimeEnvironment.getApplication().getString(0x7f1100dd));
    }
}
