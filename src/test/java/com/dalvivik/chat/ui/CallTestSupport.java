package com.dalvivik.chat.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.api.ApiPresenter;
import app.model.CallInfo;
import app.model.GiftRequest;
import app.model.UserInfo;
import app.network.ApiClient;
import chatserver.ChatServer;
import com.dalvivik.chat.TestServer;
import java.time.Duration;
import java.util.HashMap;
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
        server.calls.setBalance(TestServer.signIn().profile.id, coins);
        loadAccount();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        return server;
    }

    /**
     * Reloads the member's account from the server, as MainActivity does on resume.
     */
    static UserInfo loadAccount() {
        MyApp.getInstance().account = null;
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(new TestServer.RecordingView());
        presenter.getUserInfo(new HashMap<>());
        TestServer.await(() -> MyApp.getInstance().account != null);
        return MyApp.getInstance().account;
    }

    /**
     * The next match offer of a real host (or of a recorded one), asked for as ChatViewModel does.
     */
    static CallInfo matchOffer(boolean realHost) {
        GiftRequest ask = new GiftRequest();
        ask.type = 1;
        while (true) {
            CallInfo offer = ApiClient.getInstance().getApiService()
                    .fetchCallInfo(MyApp.getInstance().getParams(), ask).blockingFirst().getData();
            if (offer.callEnd) {
                throw new AssertionError("no more match offers");
            }
            if (offer.realHost == realHost) {
                return offer;
            }
        }
    }

    /**
     * Lets the app's timers run for that long.
     */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Waits for the screen to start another one, and returns its intent.
     */
    static Intent started(Activity activity) {
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
