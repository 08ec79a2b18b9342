/*
 * Tests of SettingActivity. Its entries start BlockActivity, or WebActivity with the terms or
 * privacy url and title. Sign out and delete account open a confirm dialog, whose title the
 * confirm helper checks before returning it. Confirming finishes the screen, nulls MyApp.user,
 * empties the stored "user" and "CALL_DATA" strings and starts MainActivity. sessionValid then
 * asks the test server directly over HTTP whether the old token still works. After deletion,
 * signing in from the same device creates a new member.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.model.User;
import app.network.Constants;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import storage.Prefs;

/**
 * Settings open the block list and the web pages; sign out and delete account go through a
 * confirm dialog, end the session on the server, clear the user and go back to the start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Runs the activity through create, start and resume, and returns it.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Whether the server still answers a request made with this token.
     */
    private static boolean sessionValid(String token) throws Exception {
        // The token goes in the "redbone" query parameter; the whole body is read and only an
        // exact "\"code\":0" counts as valid, and try-with-resources closes the stream.
        URL url = new URL(TestServer.get().url() + "dresser/istria/lawful?redbone=" + token);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0");
        }
    }

    private static Dialog confirm(SettingActivity settings, int entry, String title) {
        // The latest dialog Robolectric recorded is taken, and a wrong entry id shows up as a
        // title mismatch.
        TestServer.click(settings.findViewById(entry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        return dialog;
    }

    @Test
    public void opensTheBlockListAndThePages() {
        SettingActivity settings = open();
        assertEquals("Setting", settings.title.getText().toString());
        TestServer.click(settings.findViewById(R.id.tv1));
        assertEquals(BlockActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        TestServer.click(settings.findViewById(R.id.tv2));
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(Constants.termsUrl, web.getStringExtra("url"));
        assertEquals("Terms of Use", web.getStringExtra("title"));
        TestServer.click(settings.findViewById(R.id.tv3));
        web = shadowOf(settings).getNextStartedActivity();
        assertEquals(Constants.privacyPolicyUrl, web.getStringExtra("url"));
        assertEquals("Privacy Policy", web.getStringExtra("title"));
    }

    @Test
    public void signOutEndsTheSessionAfterConfirming() throws Exception {
        User user = TestServer.signIn();
        // A non-empty CALL_DATA value is seeded so the later check proves sign-out empties it.
        Prefs.getInstance().putString("CALL_DATA", "{\"call\":1}");
        SettingActivity settings = open();

        Dialog dialog = confirm(settings, R.id.tv5, "Sign out");
        // Cancel only dismisses: the dialog closes and the server still accepts the token.
        dialog.findViewById(R.id.btn_update_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(sessionValid(user.token));

        // Each confirm call opens a fresh dialog, so the cancelled one is never reused.
        confirm(settings, R.id.tv5, "Sign out").findViewById(R.id.btn_update_sure).performClick();
        // The screen finishes only after the server answers, hence the wait.
        TestServer.await(settings::isFinishing);
        assertNull(MyApp.getInstance().user);
        // The "?" default would show a missing key; the assert requires the key to stay, set to
        // "".
        assertEquals("", MyApp.getInstance().prefs.getString("user", "?"));
        assertEquals("", Prefs.getInstance().getString("CALL_DATA"));
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sessionValid(user.token));
    }

    @Test
    public void deleteAccountRemovesTheMember() throws Exception {
        User user = TestServer.signIn();
        SettingActivity settings = open();
        confirm(settings, R.id.tv4, "Delete account").findViewById(R.id.btn_update_sure).performClick();
        TestServer.await(settings::isFinishing);
        assertNull(MyApp.getInstance().user);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sessionValid(user.token));

        // The same device signs up anew.
        User again = TestServer.signIn();
        // newUser 1 and a different profile id show that the deleted member was not brought back.
        assertEquals(1, again.newUser);
        assertTrue(again.profile.id != user.profile.id);
    }

    /**
     * The server's 103 goes to the app's "go_login", which any open screen may handle.
     */
    @Test
    public void signOutWithAnExpiredSessionStillClearsTheUser() {
        User user = TestServer.signIn();
        // The session is expired before the screen opens, so the sign-out request itself meets the
        // expired session.
        TestServer.get().expireSession(user.profile.id);
        SettingActivity settings = open();
        confirm(settings, R.id.tv5, "Sign out").findViewById(R.id.btn_update_sure).performClick();
        TestServer.await(settings::isFinishing);
        assertNull(MyApp.getInstance().user);
        assertEquals("", MyApp.getInstance().prefs.getString("user", "?"));
    }
}
