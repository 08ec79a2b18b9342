/*
 * Prepares login on start: it reads device details, stores the install referrer in Prefs when the
 * Install Referrer service answers, and builds the agreement text with two clickable links. A tap
 * on login_tv, debounced to 500 ms, sends a LoginRequest built from those device details, the
 * stored referrer and the time zone. A "login" reply with a user saves it, opens MainActivity,
 * posts login_success and closes this screen. The back key posts exit_app instead of closing.
 */
package com.dalvivik.chat.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;

import java.util.HashMap;
import java.util.TimeZone;

import response.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import app.network.Constants;

import model.LoginRequest;
import app.model.User;

import storage.Prefs;

import app.api.ApiPresenter;

import util.ViewUtils;

import contract.BoView;

public class LoginActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.login_tv)
    TextView login_tv;
    @BindView(R.id.go)
    TextView agreement;
    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click always
     * passes the 500 ms check.
     */
    long lastClickTime;

    @Override
    public int getLayoutId() {
        return R.layout.a_login;
    }

    /**
     * The link spans are located with indexOf in this exact text. "Terms of Use" spans 30 to 42
     * and "Privacy Policy" spans 49 to 63. If either phrase is edited away, indexOf returns -1 and
     * setSpan throws.
     */
    String agreementText = "By clicking, you agree to our \nTerms of Use  and  Privacy Policy";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        // Must run before any login click, because buildLoginRequest reads the three fields it
        // sets.
        loadDeviceInfo();

        // The referrer arrives through an asynchronous callback. A login tapped before that
        // callback runs reads the Prefs key before this run has written it.
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    // responseCode is not checked. Any exception while reading is swallowed, and
                    // nothing is stored for that launch.
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String referrerUrl = response.getInstallReferrer();
                    Prefs.getInstance().putString("GOOGLE_REFERRER_URL", referrerUrl);
                } catch (Exception e) {
                }
                // The referrer is read once; the service binding is let go after it.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementText);
        ClickableSpan clickablePrivacy = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.privacyPolicyUrl);
                bundle.putString("title", "Privacy Policy");
                ViewUtils.startActivity(getActivity(), WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Both spans draw the same opaque grey with an underline, replacing the default
                // link colour.
                ds.setColor(0xffb3b3b3);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget)
            {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.termsUrl);
                bundle.putString("title", "Terms of Use");
                ViewUtils.startActivity(getActivity(), WebActivity.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffb3b3b3);
                ds.setUnderlineText(true);
            }
        };
        // With the offsets above, the privacy span covers 49 to 63. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // the span from growing if text is inserted at either edge.
        spannableStringBuilder.setSpan(clickablePrivacy, agreementText.indexOf("Privacy Policy"),(agreementText.indexOf("Privacy Policy")+
                "Privacy Policy".length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        spannableStringBuilder.setSpan(clickableTerms, agreementText.indexOf("Terms of Use") ,(agreementText.indexOf( "Terms of Use")+
                "Terms of Use".length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the spans would not reach their onClick.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spannableStringBuilder);
        // A fully transparent highlight hides the box that would otherwise flash over a tapped
        // link.
        agreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only on the first start.
        EventBus.getDefault().post(new TypedEvent(2));
    }

    String deviceId, deviceName, osVersion;
    void loadDeviceInfo() {
        deviceId = MyApp.getInstance().getDeviceId();
        deviceName = Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
        // Falls back to a fixed name when the global device name setting is unset or empty.
        if(deviceName == null || deviceName.length() == 0) {
            deviceName = "android phone";
        }
        osVersion = android.os.Build.VERSION.RELEASE;
    }

    Object buildLoginRequest() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.platform = 9;
        loginRequest.appCode = "g2";
        loginRequest.loginType = 1;
        // With debugEnabled, a fixed deviceId is sent in place of the one from MyApp.
        if(Constants.debugEnabled) {
            loginRequest.deviceId = "185180abad1d5270";
        } else {
            loginRequest.deviceId = deviceId;
        }
        loginRequest.deviceName = deviceName;
        loginRequest.osVersion = osVersion;
        loginRequest.referrerUrl = Prefs.getInstance().getString("GOOGLE_REFERRER_URL");
        // If a lookup throws, the fields set before it stay set and the rest are left unset. For
        // example, if getSimOperator throws, both time zone fields have already been filled.
        try {
            // false asks for the standard-time short name, not the daylight one. timezoneId
            // carries the zone ID, for example Europe/Berlin.
            loginRequest.timezoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            loginRequest.timezoneId = TimeZone.getDefault().getID();
            loginRequest.simOperator = MyApp.getInstance().getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginRequest;
    }

    @Override
    public void onSuccess(ApiResponse response, String cmd) {
        if("login".equals(cmd)) {
            User userModel = (User)response.getData();
            if(userModel != null) {
                if(userModel.newUser == 1) {
                    AdjustEvent event = new AdjustEvent("y98syb");
                    Adjust.trackEvent(event);
                }
                // The user is saved before MainActivity starts and before login_success is posted.
                MyApp.getInstance().saveUser(userModel);
                ViewUtils.startActivity(getActivity(), MainActivity.class);
                EventBus.getDefault().post(new MessageEvent("login_success"));
                finish();
            }
        }
    }

    @OnClick({R.id.login_tv})
    public void onClick(View v) {
        // For example, clicks at 1000 ms and 1400 ms: the second is dropped because 400 < 500. A
        // click at 1500 ms passes, because 500 is not < 500.
        if((System.currentTimeMillis() - lastClickTime) < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.login_tv:
                presenter.login(new HashMap<>(), buildLoginRequest());
                break;
        }
    }

    @Override
    public void onFail(String msg) {
        // The empty-string prefix makes a null message show as the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public void showError(String message) {
        ViewUtils.showToast(getActivity(), message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back posts exit_app and skips super, so the default back handling does not run here.
            EventBus.getDefault().post(new MessageEvent("exit_app"));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
