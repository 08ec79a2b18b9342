/*
 * Robolectric tests of the sign-in path against the TestServer-hosted ChatServer. The first test
 * shows that MainActivity, with no saved user, finishes and queues LoginActivity. The second taps
 * LoginActivity's button twice and expects one login request. That request carries the device id,
 * the install referrer served by the shadowed Play Store service from installPlayReferrer, the
 * time zone, the SIM operator and the OS version. The returned user must then land in MyApp's
 * params and prefs, and MainActivity must be started. The other tests check, through a
 * java.util.logging handler, that the session token never reaches OkHttp's log, and that each
 * agreement link opens WebActivity with its URL.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.model.User;
import app.network.Constants;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import okhttp3.OkHttpClient;
import model.LoginRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start sends a signed-out user to LoginActivity, which signs in against the
 * replacement server and opens the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, because TestServer and MyApp are reached through static
        // accessors and their state outlives a single test.
        TestServer.forgetScreens();
    }

    @Test
    public void theStartSendsASignedOutUserToLogin() {
        // Called only to have the server running before MainActivity's start-up code talks to it;
        // the returned server is not needed here.
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no signed-in user, MainActivity finishes during setup and leaves LoginActivity as
        // its next started activity.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        MyApp app = MyApp.getInstance();
        // The device id is already in the shared params under "adherent" at start, before any
        // sign-in.
        assertEquals(app.getDeviceId(), app.getParams().get("adherent"));
        assertNotNull(app.billingClient);
    }

    @Test
    public void loginSavesTheServersUserAndOpensMainOnce() {
        ChatServer server = TestServer.get();
        // Must run before LoginActivity is built, so the referrer lookup it starts reaches the
        // shadowed service; the string comes back later as sent.referrerUrl.
        installPlayReferrer("utm_source=test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = login.findViewById(R.id.login_tv);
        button.performClick();
        // ButterKnife ignores taps until the looper runs; then only the 500 ms guard drops one
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        // Polls until the server has answered and LoginActivity has finished itself.
        TestServer.await(() -> login.isFinishing());

        MyApp app = MyApp.getInstance();
        List<LoginRequest> logins = server.logins(app.getDeviceId());
        // Two taps, one request: the count proves the tap guard held.
        assertEquals(1, logins.size());
        LoginRequest sent = logins.get(0);
        assertEquals(app.getDeviceId(), sent.deviceId);
        assertEquals("utm_source=test", sent.referrerUrl);
        assertEquals(TimeZone.getDefault().getID(), sent.timezoneId);
        assertEquals(app.getSimOperator(), sent.simOperator);
        assertEquals(android.os.Build.VERSION.RELEASE, sent.osVersion);

        assertEquals(1, app.user.newUser);
        assertEquals(app.user.profile.id, app.getParams().get("numbly"));
        assertEquals(app.user.token, app.getParams().get("redbone"));
        // The user is kept in prefs as a string under "user"; finding the token in it shows that
        // the token is stored with the user.
        assertTrue(app.prefs.getString("user", "").contains(app.user.token));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is rebuilt from the intent LoginActivity started; now signed in, it stays
        // open and starts nothing further, so the user reaches the main screen once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theSignInKeepsTheSessionTokenOutOfTheLog() {
        List<String> logged = new ArrayList<>();
        // Messages logged under OkHttpClient's class name are collected, so anything the sign-in's
        // HTTP traffic writes to that logger is checked.
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        okhttp.addHandler(handler);
        try {
            User user = TestServer.signIn();
            for (String line : logged) {
                // The logged line itself is the failure message, so a leak shows what was written.
                assertFalse(line, line.contains(user.token));
            }
        } finally {
            // Removed in finally so a failed assertion does not leave the handler on a logger that
            // later tests share.
            okhttp.removeHandler(handler);
        }
    }

    /**
     * A Play Store whose install referrer service answers with this referrer.
     */
    private static void installPlayReferrer(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        play.versionCode = 80837300;
        // The package, the service component and its intent filter for the bind action are all
        // registered so that the referrer library's bind can resolve.
        // setComponentNameAndServiceForBindService then hands the stub below back as the bound
        // service.
        shadowOf(app.getPackageManager()).installPackage(play);
        ComponentName service = new ComponentName(play.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) { // the library's name for getInstallReferrer
                Bundle reply = new Bundle();
                // The referrer is returned under "install_referrer", the key the install-referrer
                // library reads from the reply.
                reply.putString("install_referrer", referrer);
                return reply;
            }
        });
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        TestServer.get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView go = login.findViewById(R.id.go);
        Spanned text = (Spanned) go.getText();
        String[][] links = {{"Terms of Use", Constants.termsUrl}, {"Privacy Policy", Constants.privacyPolicyUrl}};
        for (String[] link : links) {
            // Each label is found in the plain text, and exactly one ClickableSpan must cover it,
            // so every label carries one link of its own.
            int at = text.toString().indexOf(link[0]);
            ClickableSpan[] spans = text.getSpans(at, at + link[0].length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            spans[0].onClick(go);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the page its own link opened.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link[1], next.getStringExtra("url"));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
            // The opened page shows the link's label as its title.
            assertEquals(link[0], ((TextView) web.findViewById(R.id.title)).getText().toString());
        }
    }
}
