/*
 * Runs the app against an in-process ChatServer and drives its ApiPresenter the way its screens
 * do. get starts the server once and points Constants.baseUrl at it, so it must run before the
 * app's first request; signIn calls it first. Requests run on io threads and post their results to
 * the main looper, so await idles that looper while polling a condition. freshStart and
 * forgetScreens reset static app state between tests. RecordingView is the BoView each presenter
 * reports to, and it records every reply.
 */
package com.dalvivik.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.api.ApiPresenter;
import app.chat.viewmodel.NotificationQueue;
import app.model.ChatMessage;
import app.model.Token;
import app.model.User;
import app.model.UserInfo;
import app.network.Constants;
import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.ScopeProvider;
import butterknife.internal.DebouncingOnClickListener;
import chatserver.ChatServer;
import com.dalvivik.chat.ui.MyApp;
import common.ActivityTracker;
import contract.BoView;
import data.RecordCache;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import response.ApiResponse;
import storage.MessageStore;

/**
 * The replacement server the tests talk to, and the waiting that requests on io threads with
 * results on the main looper need.
 */
public final class TestServer {
    /**
     * Null until the first get, then shared by every test in the JVM.
     */
    private static ChatServer server;

    /**
     * Started once; Constants.baseUrl points at it before the app's first request.
     */
    public static synchronized ChatServer get() {
        // synchronized keeps two threads from starting two servers.
        if (server == null) {
            server = ChatServer.start();
            Constants.baseUrl = server.url();
        }
        return server;
    }

    public static void await(BooleanSupplier condition) {
        // The whole wait may take 15 seconds of wall time before it counts as failed.
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before anything else, so a wait whose condition already holds
        // returns without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the results the io threads have posted to the main looper. The short sleep
            // gives those threads time to finish their requests.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt also ends the wait as a failed assertion.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs this device in as LoginActivity does: ApiPresenter.login, then MyApp.saveUser.
     */
    public static User signIn() {
        get();
        RecordingView view = new RecordingView();
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(view);
        // Both parameter maps are empty. The wait below relies on the server answering under the
        // tag login.
        presenter.login(new HashMap<>(), new HashMap<>());
        await(() -> view.successes.containsKey("login"));
        // A login answered with failures never adds the tag, so await times out before this cast
        // is reached.
        User user = (User) view.successes.get("login").getData();
        MyApp.getInstance().saveUser(user);
        return user;
    }

    /**
     * Takes the screens that earlier tests left alive off the event bus and the screen list, as
     * their onDestroy would, so that events of this test reach only its own screens.
     */
    public static void forgetScreens() {
        // top is read again after each step. The loop ends only because unregister removes the
        // screen that top returned.
        for (Activity screen = ActivityTracker.top(); screen != null; screen = ActivityTracker.top()) {
            EventBus.getDefault().unregister(screen);
            ActivityTracker.unregister(screen);
        }
    }

    /**
     * Taps a view and runs what the tap posts. ButterKnife's click listeners take one tap per
     * main-looper turn: a tap whose turn never runs leaves every later tap, in any test, ignored.
     */
    public static void click(View view) {
        view.performClick();
        // Idling runs the tap's main-looper turn, which later taps depend on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads the signed-in member's user info into MyApp.account, as MainActivity does on resume.
     */
    public static UserInfo loadAccount() {
        // Cleared first so that await waits for a fresh reply rather than an account left by an
        // earlier call.
        MyApp.getInstance().account = null;
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(new RecordingView());
        presenter.getUserInfo(new HashMap<>());
        await(() -> MyApp.getInstance().account != null);
        return MyApp.getInstance().account;
    }

    /**
     * Sends a text to a host as the chat screen does; returns the server's refusal, or null.
     */
    public static String sendText(String hostUid, String content) {
        ChatMessage text = new ChatMessage();
        text.type = 1;
        text.content = content;
        text.receiver = hostUid;
        RecordingView view = new RecordingView();
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(view);
        presenter.sendMessage(text);
        // Stops on the sendMsg reply or on the first failure, whichever comes first. failures then
        // decides the result.
        await(() -> view.successes.containsKey("sendMsg") || !view.failures.isEmpty());
        return view.failures.isEmpty() ? null : view.failures.get(0);
    }

    /**
     * Buys one of the store's coin products, as a verified Play purchase does.
     */
    public static void buyCoins(String productId) {
        Token token = new Token();
        // The nanoTime suffix makes each token differ, so buying one product twice sends two
        // distinct purchases.
        token.value = productId + "." + System.nanoTime();
        RecordingView view = new RecordingView();
        ApiPresenter presenter = new ApiPresenter();
        presenter.attachView(view);
        presenter.verifyPurchase(token);
        // Waits only for the yanzP reply, so a failed purchase ends in the await timeout.
        await(() -> view.successes.containsKey("yanzP"));
    }

    /**
     * Forgets what earlier tests left in the app's static state: screens still tracked as alive,
     * Butter Knife's double-tap guard (shut by a test that ends right after a tap), notifications
     * still queued, the conversations the last message poll saw and the cached hosts.
     */
    public static void freshStart() {
        // Unlike forgetScreens, this leaves those screens registered on the event bus.
        while (ActivityTracker.top() != null) {
            ActivityTracker.unregister(ActivityTracker.top());
        }
        // Opens the guard again so the next tap is taken.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // A new empty list drops the notifications still queued.
        ReflectionHelpers.setStaticField(NotificationQueue.class, "pendingBundles", new ArrayList<>());
        MessageStore store = MessageStore.getInstance(MyApp.getInstance());
        // The store is opened before it is cleared.
        store.open();
        store.clear();
        // Nulling the static instance drops the cached hosts, so nothing cached by an earlier test
        // is seen.
        RecordCache.instance = null;
    }

    /**
     * A screen as ApiPresenter sees it, recording what it is told.
     */
    public static class RecordingView implements BoView {
        /**
         * Replies keyed by their tag. A later reply with the same tag replaces the earlier one.
         */
        public final Map<String, ApiResponse> successes = new HashMap<>();
        /**
         * Messages from both onFail and showError, in arrival order.
         */
        public final List<String> failures = new ArrayList<>();

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onSuccess(ApiResponse response, String tag) {
            successes.put(tag, response);
        }

        @Override
        public void onFail(String message) {
            failures.add(message);
        }

        @Override
        public void showError(String message) {
            failures.add(message);
        }

        @Override
        public <T> AutoDisposeConverter<T> bindAutoDispose() {
            // An unbound scope never disposes, so each request runs to completion whatever happens
            // to the test.
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
    }
}
