/*
 * Shows the person being called, from the intent extras "name" and "head", and asks for microphone
 * and camera permission, requesting the call only if both are granted. A profile request runs at
 * the same time; its reply can refuse the call when the account balance is below the profile's
 * zoom value. A successful reqCall stores callInfo and starts a 31-second timer that sends a
 * heartbeat about every 2 s. xintiao replies then either open CallActivity or stop the timer and
 * cancel. cancelCall sends a callAction request, and its reply is what closes the screen.
 */
package com.dalvivik.chat.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import response.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import app.model.CallInfo;
import app.model.CallSignal;
import app.model.CallStatusRequest;
import app.model.HeartbeatRequest;
import app.model.Settings2;

import permission.PermissionRequest;

import callback.PermissionCallback;

import app.api.ApiPresenter;

import util.ViewUtils;

import contract.BoView;

public class CallWaitActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.head_wait)
    ImageView head;
    @BindView(R.id.title)
    TextView title;

    /**
     * Set only by a non-null reqCall reply. While it is null, cancelCall sends nothing and
     * openCallScreen returns at once.
     */
    CallInfo callInfo;
    /**
     * Filled by the boinfo reply and passed to CallActivity as JSON under "userinfo".
     */
    Settings2 userInfo;
    CountDownTimer callTimer;
    /**
     * Cleared only by openCallScreen. While true, onDestroy posts the xintiao MessageEvent with an
     * empty channel and 1.
     */
    boolean cancelCallOnDestroy = true;

    @Override
    public int getLayoutId() {
        return R.layout.a_call_wait;
    }

    @Override
    public void initViews() {
        // The presenter is created and attached here, before the permission callback and the
        // getBoInfo call below use it.
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        ViewUtils.setText(title, getIntent().getStringExtra("name"));
        BaseRequestOptions<RequestOptions> headOptions = new RequestOptions();
        headOptions.circleCrop();
        Glide.with(this).load(getIntent().getStringExtra("head")).apply(headOptions).into(head);
        // A refusal of either permission finishes the screen. The boinfo request below is sent
        // whatever the permission result is.
        PermissionRequest.with(getActivity())
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .request(new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if(allGranted) {
                            requestCall();
                        } else {
                            finish();
                        }
                    }
                });
        Map<String, Object> map = new HashMap<>();
        map.put("pernik", getIntent().getStringExtra("id"));
        presenter.getBoInfo(map);
        EventBus.getDefault().post(new TypedEvent(2));
    }

    @Override
    public void onSuccess(ApiResponse response, String cmd) {
        // The four cmd checks are separate ifs on distinct strings, so each reply runs at most one
        // branch.
        if("boinfo".equals(cmd)) {
            userInfo = (Settings2)response.getData();
            if(userInfo != null) {
                int gold = MyApp.getInstance().account.balance;
                // The call is refused only when the balance is strictly below zoom. For example, a
                // balance of 50 against a zoom of 60 shows the top-up toast, opens WalletActivity
                // and closes this screen. A balance of 60 passes.
                if (gold < userInfo.zoom) {
                    ViewUtils.showToast(getActivity(), getString(R.string.topup_iap));
                    ViewUtils.startActivity(getActivity(), WalletActivity.class);
                    finish();
                    return;
                }
                ViewUtils.setText(title, userInfo.nickname);
                String url = "";
                // The first photo wins. With no photos, avatar is used as the image source.
                if(userInfo.photos != null && userInfo.photos.size() > 0) {
                    url = userInfo.photos.get(0).url;
                } else {
                    url = userInfo.avatar;
                }
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.circleCrop();
                Glide.with(this).load(url).apply(options).into(head);
            }
        }
        if ("reqCall".equals(cmd)) {
            // The local callInfo shadows the field. The field changes only when the reply holds
            // data, so a null reply leaves any earlier value in place.
            CallInfo callInfo = (CallInfo) response.getData();
            if (callInfo != null) {
                this.callInfo = callInfo;
                EventBus.getDefault().post(new MessageEvent("xintiao", this.callInfo.channelName, 3));
                // Send a heartbeat every 2 s; give up after 31 s without an answer
                callTimer = new CountDownTimer(31 * 1000, 2 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        sendHeartbeat();
                    }
                    @Override
                    public void onFinish() {
                        ViewUtils.showToast(getActivity(), getString(R.string.bp));
                        // Once the timer runs out, the call is cancelled the same way as for a
                        // status 2 reply.
                        callTimer.cancel();
                        cancelCall();
                    }
                };
                callTimer.start();
            }
        }
        if("xintiao".equals(cmd)) {
            CallSignal callSignal = (CallSignal)response.getData();
            if(callSignal != null) {
                // Status 3 hands off to the call screen. Status 2, and status 0 with a blank
                // message, both stop the timer and cancel; they differ only in the toast shown.
                // Any other status, or status 0 with a message, leaves the timer running.
                if(callSignal.status == 3) {
                    openCallScreen();
                } else if(callSignal.status == 2) {
                    ViewUtils.showToast(getActivity(), getString(R.string.bp));
                    if(callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }
                    cancelCall();
                } else if(callSignal.status == 0 && ViewUtils.isBlank(callSignal.message)) {
                    ViewUtils.showToast(getActivity(), getString(R.string.slav_reject));
                    if(callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }
                    cancelCall();
                }
            }
        }
        // This reply to cancelCall's request is the only place the cancel paths close the screen.
        if("callAction".equals(cmd)) {
            finish();
        }
    }

    void openCallScreen() {
        if(callInfo == null) return;
        // Cleared before finish so that onDestroy does not post the cancel event for a call that
        // is being handed on.
        cancelCallOnDestroy = false;
        Bundle bundle = new Bundle();
        bundle.putString("appId", callInfo.appId);
        bundle.putString("channelName", callInfo.channelName);
        bundle.putString("token", callInfo.token);
        // The extra "code" is passed through from this screen's own intent unchanged.
        bundle.putString("code", getIntent().getStringExtra("code"));
        bundle.putString("userinfo", new Gson().toJson(userInfo));
        ViewUtils.startActivity(getActivity(), CallActivity.class, bundle);
        finish();
    }

    void requestCall() {
        Map<String, Object> map = new HashMap<>();
        map.put("pernik", getIntent().getStringExtra("id"));
        map.put("chatType", 0);
        map.put("callSide", 1);
        presenter.requestCall(map);
    }

    void cancelCall() {
        // Without callInfo nothing is sent. A back press before the reqCall reply arrives
        // therefore leaves the screen open.
        if(callInfo != null) {
            CallStatusRequest body = new CallStatusRequest();
            body.channel = callInfo.channelName;
            body.userId = getIntent().getStringExtra("id");
            body.status = 2;
            body.reason = "1";
            presenter.callAction(body);
        }
    }

    void sendHeartbeat() {
        HeartbeatRequest heartbeatRequest = new HeartbeatRequest();
        // callInfo is not null-checked here. The only caller is the timer, which is created only
        // after callInfo has been set.
        heartbeatRequest.channelName = callInfo.channelName;
        heartbeatRequest.type = 3;
        heartbeatRequest.intervalMs = 2000;
        presenter.heartbeat(heartbeatRequest);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                cancelCall();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so that no heartbeat fires after the activity is gone.
        if(callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        if(cancelCallOnDestroy) {
            EventBus.getDefault().post(new MessageEvent("xintiao", "", 1));
        }
        super.onDestroy();
    }

    @Override
    public void onFail(String msg) {
        showError(msg);
        finish();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key cancels instead of closing. Because super is skipped, the default back
            // handling does not run here.
            cancelCall();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String message) {
        // "noGold" is replaced with the top-up text and also opens WalletActivity. Every error,
        // whatever its text, ends this screen.
        if("noGold".equals(message)) {
            message = getString(R.string.topup_iap);
            ViewUtils.startActivity(getActivity(), WalletActivity.class);
        }
        ViewUtils.showToast(getActivity(), message);
        finish();
    }
}
