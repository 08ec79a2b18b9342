/*
 * Base screen for the app: onCreate inflates the subclass layout, sets up the status bar, calls
 * initViews, then registers the screen with the default EventBus and with ActivityTracker, and
 * onDestroy undoes both registrations. While a screen is alive it reacts to string events from the
 * bus: "exit_app" closes it, "go_login" logs out and returns to MainActivity, and an incoming call
 * event opens a call screen from the top screen only.
 */
package com.dalvivik.chat.other.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.OfflineActivity;

import common.ActivityTracker;
import storage.Prefs;

import app.model.CallInfo;

import org.greenrobot.eventbus.ThreadMode;

import util.ViewUtils;

import widget.LoadingDialog;
import widget.StatusBar;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read once in onCreate when the status bar is set up, so a subclass must change it before
     * that call, for example in a field initializer.
     */
    public boolean immersive = true;
    LoadingDialog loadingDialog;

    public abstract void initViews();

    public abstract int getLayoutId();



    /**
     * Builds the dialog on first use against this activity, with a fixed message and no cancel by
     * back or touch, then returns that same instance on every later call.
     */
    public LoadingDialog getLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(
                    this)
                    .setMessage("loading...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false).build();
        }
        return loadingDialog;
    }


    protected AppCompatActivity getActivity() {

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBar.setImmersive(this, immersive);
        initViews();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityTracker.register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears sticky events from the shared default bus, for every subscriber, each time any
        // screen is destroyed.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        ActivityTracker.unregister(this);

    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void simpleEventBus(MessageEvent messageEvent) {
        if ("exit_app".equals(messageEvent.getMessage())) {
            if (!isFinishing()) {
                finish();
            }

        }
        if ("go_login".equals(messageEvent.getMessage())) {
            // Every live screen gets this event; the first one clears the user, so the rest see
            // null and skip the logout. The exit_app post is delivered at once on the main thread,
            // closing the other screens before MainActivity starts, so the new screen is not
            // closed by it.
            if (MyApp.getInstance().user != null) {
                ViewUtils.showToast(getActivity(), getString(R.string.login_expired));
                MyApp.getInstance().clearUser();
                finish();
                EventBus.getDefault().post(new MessageEvent("exit_app"));
                ViewUtils.startActivity(getActivity(), MainActivity.class);
            }
        }
        // getO() must hold a CallInfo, or the cast throws ClassCastException. When realHost is
        // set, it opens CallWaitActivity with the id and code keys. Otherwise it opens
        // OfflineActivity with the uid, city, videoUrl, duration and videoId keys.
        // Only the screen on top opens it, so it opens once however many screens are alive.
        if ("incoming_next1".equals(messageEvent.getMessage()) && ActivityTracker.top() == this) {
                CallInfo callInfo = (CallInfo) messageEvent.getO();
                Bundle bundle = new Bundle();
                // Both branches also pass head and name, and both empty CALL_DATA in Prefs once
                // the screen is started.
                if (callInfo.realHost) {
                    bundle.putString("head", callInfo.hostInfo.head);
                    bundle.putString("name", callInfo.hostInfo.name);
                    bundle.putString("id", callInfo.hostInfo.uid);
                    bundle.putString("code", callInfo.hostInfo.countryCode);
                    ViewUtils.startActivityWithBundle(getActivity(), CallWaitActivity.class, bundle);
                    Prefs.getInstance().put("CALL_DATA", "");
                } else {
                    bundle.putString("head", callInfo.hostInfo.head + "");
                    bundle.putString("name", callInfo.hostInfo.name + "");
                    bundle.putString("videoUrl", callInfo.videoUrl);
                    bundle.putString("city", callInfo.hostInfo.countryCode);
                    bundle.putString("uid", callInfo.hostInfo.uid);
                    bundle.putInt("duration", callInfo.duration);
                    bundle.putInt("videoId", callInfo.videoId);
                    ViewUtils.startActivityWithBundle(BaseActivity.this, OfflineActivity.class, bundle);
                    Prefs.getInstance().put("CALL_DATA", "");

                }
        }
    }


}
