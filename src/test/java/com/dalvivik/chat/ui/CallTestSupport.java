/*
 * Shared setup for the call screens' tests: memberWithCoins prepares a signed-in member whose
 * server balance and app account agree, matchOffer asks the server for the next host, and pass and
 * tap move the main looper's clock, which runs the app's timers and click handling. Screens keeps
 * every ActivityController a test built, so a test can end a finished screen partway through and
 * @After can take down the rest.
 */
package com.dalvivik.chat.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiPresenter;
import app.model.CallInfo;
import app.model.GiftRequest;
import app.model.UserInfo;
import app.network.ApiClient;
import chatserver.ChatServer;
import com.dalvivik.chat.TestServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * What the call screens' tests share: a signed-in member with coins and the camera and microphone
 * granted, the server's offers, and the clock.
 */
final class CallTestSupport {
    private CallTestSupport() {
    }

    /**
     * Signs in, gives the member coins and loads the account as MainActivity does on resume.
     */
    static ChatServer memberWithCoins(int coins) {
        ChatServer server = TestServer.get();
        // The balance is set on the server first; loadAccount below then copies it into the app.
        server.calls.setBalance(TestServer.signIn().profile.id, coins);
        loadAccount();
        // Granted so the call screens can use the camera and microphone without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        return server;
    }

    /**
     * Reloads the member's account from the server, as MainActivity does on resume.
     */
    static UserInfo loadAccount() {
        // Cleared first so the await below waits for this reply rather than an account loaded
        // earlier.
        MyApp.getInstance().account = null;
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(new TestServer.RecordingView());
        presenter.getUserInfo(new HashMap<>());
        TestServer.await(() -> MyApp.getInstance().account != null);
        return MyApp.getInstance().account;
    }

    /**
     * The next match offer, asked for as ChatViewModel does, after making every host a real one
     * (online) or a recorded one.
     */
    static CallInfo matchOffer(boolean realHost) {
        for (String uid : TestServer.get().hostUids()) {
            TestServer.get().setHostOnline(uid, realHost);
        }
        GiftRequest ask = new GiftRequest();
        ask.type = 1;
        // blockingFirst holds the test thread until the server's first reply arrives.
        return ApiClient.getInstance().getApiService()
                .fetchCallInfo(MyApp.getInstance().getParams(), ask).blockingFirst().getData();
    }

    /**
     * Lets the app's timers run for that long.
     */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Taps a view; a click listener takes the next tap only once the main looper has run.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The resource an icon shows.
     */
    static int shown(View icon) {
        // Throws ClassCastException if the view is not an ImageView.
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    /**
     * The screens a test started; end ends one as the system does once it finished, closeAll the
     * rest after the test.
     */
    static final class Screens {
        private final List<ActivityController<?>> started = new ArrayList<>();

        <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
            // Added to the list before setup runs, so closeAll later takes this screen down as
            // well.
            ActivityController<T> screen = Robolectric.buildActivity(type, intent);
            started.add(screen);
            return screen.setup();
        }

        void end(Activity activity) {
            for (ActivityController<?> screen : started) {
                // Matched by identity; an activity that was not started here is left alone.
                if (screen.get() == activity) {
                    started.remove(screen);
                    screen.pause().stop().destroy();
                    // Returning right after remove keeps the for-each loop from moving on over the
                    // changed list, which would throw ConcurrentModificationException.
                    return;
                }
            }
        }

        void closeAll() {
            for (ActivityController<?> screen : started) {
                // The list is never cleared; each test gets its own Screens, so this runs once per
                // list.
                screen.pause().stop().destroy();
            }
        }
    }

    /**
     * Waits for the screen to start another one, and returns its intent.
     */
    static Intent started(Activity activity) {
        // Peeks first so the wait does not consume the intent, then takes it off the queue so
        // later checks see only newer starts.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
