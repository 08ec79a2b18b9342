/*
 * Tests UInfoEdActivity, the profile editor. Its name and age fields show the current values as
 * hints. Save sends the new name to the test server, keeps the age in the app's prefs under "age",
 * shows a toast and finishes. The test subscribes to the default EventBus only around the save, so
 * onEvent records just the messages that save posts. A second edit with both fields empty finishes
 * at once and changes nothing.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing my profile; the name goes to the server, the age stays on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UInfoEdActivityTest {
    /**
     * Holds the message text of every MessageEvent delivered while this test is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event.getMessage());
    }

    private static UInfoEdActivity open() {
        return Robolectric.buildActivity(UInfoEdActivity.class).setup().get();
    }

    @Test
    public void nameIsSavedOnTheServerAndAgeLocally() {
        TestServer.signIn();
        String oldName = TestServer.loadAccount().nickname;
        UInfoEdActivity edit = open();
        assertEquals(oldName, edit.name.getHint().toString());
        // "0" is the hint when no age has been saved yet.
        assertEquals("0", edit.age.getHint().toString());

        edit.name.setText("Nova");
        edit.age.setText("25");
        // Registering just before Save records only what the save posts, and unregistering
        // afterwards stops the default bus from keeping this test instance.
        EventBus.getDefault().register(this);
        TestServer.click(edit.save);
        TestServer.await(edit::isFinishing);
        EventBus.getDefault().unregister(this);
        // The saved name is fetched again through "getInfo" (MainActivity answers it).
        assertTrue(posted.contains("getInfo"));
        assertEquals("Personal Information update Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Nova", TestServer.loadAccount().nickname);
        assertEquals("25", MyApp.getInstance().prefs.getString("age", ""));

        // Empty fields keep the old values and close at once.
        edit = open();
        assertEquals("Nova", edit.name.getHint().toString());
        assertEquals("25", edit.age.getHint().toString());
        TestServer.click(edit.save);
        // No wait is needed: with both fields empty, the click finishes the screen at once without
        // a server call.
        assertTrue(edit.isFinishing());
        assertEquals("Nova", TestServer.loadAccount().nickname);
        assertEquals("25", MyApp.getInstance().prefs.getString("age", ""));
    }
}
