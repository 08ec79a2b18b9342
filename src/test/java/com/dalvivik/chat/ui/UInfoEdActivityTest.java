package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvivik.chat.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J22: editing my profile; the name goes to the server, the age stays on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UInfoEdActivityTest {

    private static UInfoEdActivity open() {
        return Robolectric.buildActivity(UInfoEdActivity.class).setup().get();
    }

    @Test
    public void nameIsSavedOnTheServerAndAgeLocally() {
        TestServer.signIn();
        String oldName = TestServer.loadAccount().nickname;
        UInfoEdActivity edit = open();
        assertEquals(oldName, edit.name.getHint().toString());
        assertEquals("0", edit.age.getHint().toString());

        edit.name.setText("Nova");
        edit.age.setText("25");
        TestServer.click(edit.other);
        TestServer.await(edit::isFinishing);
        assertEquals("Personal Information update Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Nova", TestServer.loadAccount().nickname);
        assertEquals("25", MyApp.getInstance().prefs.getString("age", ""));

        // Empty fields keep the old values and close at once.
        edit = open();
        assertEquals("Nova", edit.name.getHint().toString());
        assertEquals("25", edit.age.getHint().toString());
        TestServer.click(edit.other);
        assertTrue(edit.isFinishing());
        assertEquals("Nova", TestServer.loadAccount().nickname);
        assertEquals("25", MyApp.getInstance().prefs.getString("age", ""));
    }
}
