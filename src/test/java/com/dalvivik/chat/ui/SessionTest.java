/*
 * Tests of the app-wide session held in MyApp. The first test re-runs the application's onCreate
 * to check that a saved user comes back from storage; MainActivity then loads the account. The
 * second expires the session on the test server and resumes MainActivity. The app then clears the
 * stored user and the "redbone" parameter, shows a toast, and finishes and restarts MainActivity.
 * That restarted screen starts LoginActivity. Every test begins after TestServer.forgetScreens.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import app.model.User;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A saved session survives a restart, an invalid one sends the user back to login, and
 * "exit_app" closes every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestServer.forgetScreens();
    }

    @Test
    public void aSavedUserStartsOnMain() {
        User saved = TestServer.signIn();
        MyApp app = MyApp.getInstance();
        // Nulling the user and calling onCreate again stands in for a restart; the token and the
        // "numbly" parameter must come back from what signIn stored.
        app.user = null;
        app.onCreate();
        assertEquals(saved.token, app.user.token);
        assertEquals(saved.profile.id, app.getParams().get("numbly"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        // No started intent means MainActivity kept the restored user and did not redirect to
        // login.
        assertNull(shadowOf(main).getNextStartedActivity());
        TestServer.await(() -> app.account != null);
        assertEquals(saved.profile.id, app.account.uid);
    }

    @Test
    public void anInvalidSessionGoesBackToLogin() {
        User user = TestServer.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestServer.get().expireSession(user.profile.id);
        // The pause and resume are what lead MainActivity to meet the expired session; the
        // clearing that follows happens asynchronously, so the test waits for it.
        controller.pause().resume();
        MyApp app = MyApp.getInstance();
        TestServer.await(() -> app.user == null);
        assertTrue(main.isFinishing());
        assertEquals(main.getString(R.string.login_expired), ShadowToast.getTextOfLatestToast());
        // Both values are set to the empty string rather than removed, so getString with a null
        // default still returns "".
        assertEquals("", app.prefs.getString("user", null));
        assertEquals("", app.getParams().get("redbone"));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The restarted MainActivity has no user, so its only move is to start LoginActivity.
        MainActivity restart = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent login = shadowOf(restart).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void backOnLoginClosesEveryScreen() {
        // The test server is created, but nobody is signed in for this test.
        TestServer.get();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("url", "about:blank").putExtra("title", "T")).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // One Back on the login screen finishes the login screen and also the WebActivity opened
        // before it.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        assertTrue(login.isFinishing());
    }
}
