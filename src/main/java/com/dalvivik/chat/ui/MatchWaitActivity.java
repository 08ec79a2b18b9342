/*
 * Runs the waiting screen shown while an outgoing call to one user is being set up. initViews
 * reads the intent extras and attaches the presenter. onResume asks for microphone and camera
 * permission, then either jumps to OfflineActivity after a delay or fetches the callee's info.
 * Presenter replies come back to onSuccess, keyed by code: "boinfo" checks the balance and
 * requests the call, "reqCall" starts a heartbeat timer, and each "xintiao" reply decides whether
 * to open CallActivity or cancel. callInfo, countDownTimer and shouldNotifyCancel are shared
 * between these steps and onDestroy.
 */
package com.dalvivik.chat.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import widget.ConfirmDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.view.MatchConnectingPanel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiPresenter;
import org.greenrobot.eventbus.EventBus;
import app.model.CallInfo;
import app.model.CallSignal;
import app.model.CallStatusRequest;
import app.model.HeartbeatRequest;
import app.model.Settings2;
import response.ApiResponse;
import callback.PermissionCallback;
import permission.PermissionRequest;
import tools.HandlerUtil;
import util.ViewUtils;
import contract.BoView;

public class MatchWaitActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.connecting)
    MatchConnectingPanel mConnectingPanel;

    /**
     * Counts onResume calls; it only lets the low-balance check skip the first resume.
     */
    private int resumeCount = 0;


    /**
     * Read once from the "isOffline" extra; in onResume it picks the delayed OfflineActivity jump
     * over fetching the callee's info.
     */
    private boolean isOffline;

    /**
     * Set once the callee's info is asked for or the offline screen is on its way, so that a later
     * resume does not start again; cleared when the wallet opens.
     */
    private boolean started;

    @Override
    public void onSuccess(ApiResponse data, String code) {
        if ("boinfo".equals(code)) {
            userInfo = (Settings2) data.getData();
            if (userInfo != null) {
                mConnectingPanel.setTitle(userInfo.nickname);
                // Uses the url of the first photos entry when the list is non-empty, otherwise
                // falls back to avatar.
                String head = userInfo.photos != null && userInfo.photos.size() > 0 ? userInfo.photos.get(0).url : userInfo.avatar;
                mConnectingPanel.setHead(head);
                mConnectingPanel.setAge("" + userInfo.age);
                mConnectingPanel.setCountry("" + userInfo.countryCode);
                // The dialog replaces the call request; for example, a balance of 10 against a
                // zoom of 20 shows the dialog and never reaches requestCall.
                if (MyApp.getInstance().account.balance < userInfo.zoom) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(MatchWaitActivity.this);
                    ConfirmDialog dialog = builder.create();
                    builder.setCallback(new ConfirmDialog.Callback() {

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            // Back from the wallet, onResume asks for the callee again.
                            started = false;
                            ViewUtils.openActivity(MatchWaitActivity.this, WalletActivity.class);
                        }

                        @Override
                        public void dismiss() {
                            dialog.dismiss();
                            MatchWaitActivity.this.finish();
                        }
                    });
                    dialog.show();
                    ViewUtils.showToast(getActivity(), getString(R.string.tip_no_gold));
                    return;
                }
                requestCall();
            }
        }
        if ("reqCall".equals(code)) {
            CallInfo callInfo = (CallInfo) data.getData();
            if (callInfo != null) {
                this.callInfo = callInfo;
                // Posts the "xintiao" tag with the channel and 3; onDestroy posts the same tag
                // with an empty channel and 1 unless a call was started.
                EventBus.getDefault().post(new MessageEvent("xintiao", callInfo.channelName, 3));
                // Send a heartbeat every 2 seconds; give up after 31 seconds without an answer
                if (countDownTimer != null) countDownTimer.cancel();
                // onTick fires right after start and then about every 2000 ms, so heartbeats keep
                // going until either the 31000 ms run out or a "xintiao" reply cancels the timer.
                countDownTimer = new CountDownTimer(31000L, 2000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        sendHeartbeat();
                    }

                    @Override
                    public void onFinish() {
                        ViewUtils.showToast(MatchWaitActivity.this.getActivity(), getString(R.string.no_response));
                        countDownTimer.cancel();
                        cancelCall();
                    }
                };
                countDownTimer.start();
            }
        }
        if ("xintiao".equals(code)) {
            CallSignal callSignal = (CallSignal) data.getData();
            if (callSignal != null) {
                // Status 3 opens the call, status 2 ends the attempt, and status 0 ends it only
                // when message is empty; any other reply changes nothing and the timer keeps
                // sending heartbeats.
                if (callSignal.status == 3) {
                    startCall();
                } else if (callSignal.status == 2) {
                    ViewUtils.showToast(getActivity(), getString(R.string.no_response));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    cancelCall();
                } else if (callSignal.status == 0 && ViewUtils.isEmpty(callSignal.message)) {
                    ViewUtils.showToast(getActivity(), getString(R.string.tip_connecting_error));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    cancelCall();
                }
            }
        }
        // This is the reply to the cancel request sent by cancelCall, so cancelling closes the
        // screen once the server answers.
        if ("callAction".equals(code)) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_connecting;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        isOffline = getIntent().getBooleanExtra("isOffline", false);
        mConnectingPanel.setTitle(getIntent().getStringExtra("name"));
        mConnectingPanel.setHead(getIntent().getStringExtra("head"));
        EventBus.getDefault().post(new TypedEvent(2));
    }

    @Override
    public void showLoading() {

    }

    /**
     * Any failed request ends the screen, because showError finishes as well.
     */
    @Override
    public void onFail(String msg) {
        showError(msg);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    CallInfo callInfo;
    Settings2 userInfo;
    CountDownTimer countDownTimer;

    /**
     * Clearing shouldNotifyCancel keeps onDestroy from posting its cancel event once the call has
     * been handed to CallActivity; userInfo travels to CallActivity as Gson JSON.
     */
    void startCall() {
        if (callInfo == null) return;
        shouldNotifyCancel = false;
        Bundle bundle = new Bundle();
        bundle.putString("appId", callInfo.appId);
        bundle.putString("channelName", callInfo.channelName);
        bundle.putString("token", callInfo.token);
        bundle.putString("code", getIntent().getStringExtra("code"));
        bundle.putString("userinfo", new Gson().toJson(userInfo));
        ViewUtils.openActivity(getActivity(), CallActivity.class, bundle);
        finish();
    }

    /**
     * The callee id comes from the "id" extra, the same value used as "pernik" in onResume.
     */
    void requestCall() {
        Map<String, Object> params = new HashMap<>();
        params.put("pernik", getIntent().getStringExtra("id"));
        params.put("chatType", 0);
        params.put("callSide", 1);
        presenter.requestCall(params);
    }

    /**
     * Does nothing until a "reqCall" reply has stored callInfo; otherwise it reports status 2 with
     * reason "1" for that channel.
     */
    void cancelCall() {
        if (callInfo != null) {
            CallStatusRequest callStatusRequest = new CallStatusRequest();
            callStatusRequest.channel = callInfo.channelName;
            callStatusRequest.userId = getIntent().getStringExtra("id");
            callStatusRequest.status = 2;
            callStatusRequest.reason = "1";
            presenter.callAction(callStatusRequest);
        }
    }

    /**
     * Only the timer set up after callInfo is stored calls this, and intervalMs matches the
     * timer's 2000 ms tick.
     */
    void sendHeartbeat() {
        HeartbeatRequest heartbeatRequest = new HeartbeatRequest();
        heartbeatRequest.channelName = callInfo.channelName;
        heartbeatRequest.type = 3;
        heartbeatRequest.intervalMs = 2000;
        presenter.heartbeat(heartbeatRequest);
    }

    /**
     * Stays true unless startCall runs, so every other way of leaving the screen posts the cancel
     * event in onDestroy.
     */
    boolean shouldNotifyCancel = true;

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise send heartbeats for a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (shouldNotifyCancel)
            EventBus.getDefault().post(new MessageEvent("xintiao", "", 1));
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for back; when a call exists, the screen closes only after
        // the "callAction" reply reaches onSuccess.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelCall();
            // Without a call to cancel, back closes the screen at once.
            if (callInfo == null) finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ++resumeCount;
        // Close when the screen is shown again and the balance is still too low
        if (resumeCount >= 2 && MyApp.getInstance().account.balance < 3) {
            finish();
            return;
        }
        // Runs on every resume that passes the check above until getBoInfo is requested or the
        // offline redirect posted.
        if (started) return;
        PermissionRequest.with(getActivity()).permissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        ).request(new PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                if (isAllGranted) {
                    started = true;
                    if (isOffline) {
                        HandlerUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stops the jump if the screen was closed during the 3000 ms wait,
                                // for example by the back key.
                                if (isFinishing()) return;
                                Bundle bundle = new Bundle();
                                // The empty-string prefix turns a missing extra into the text
                                // "null"; videoId defaults to 0, duration to 15, and "city" is
                                // taken from the "code" extra.
                                bundle.putString("head", "" + getIntent().getStringExtra("head"));
                                bundle.putString("name", "" + getIntent().getStringExtra("name"));
                                bundle.putString("videoUrl", getIntent().getStringExtra("videoUrl"));
                                bundle.putString("city", getIntent().getStringExtra("code"));
                                bundle.putString("uid", getIntent().getStringExtra("id"));
                                bundle.putInt("videoId", getIntent().getIntExtra("videoId", 0));
                                bundle.putInt("duration", getIntent().getIntExtra("duration", 15));
                                ViewUtils.openActivity(MatchWaitActivity.this, OfflineActivity.class, bundle);
                                finish();
                            }
                        }, 3000l);
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pernik", getIntent().getStringExtra("id"));
                        presenter.getBoInfo(params);
                    }
                } else {
                    // Denying either permission closes the screen.
                    finish();
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        // "noGold" is swapped for the localized text and also opens the wallet; every message ends
        // with the screen closing.
        if ("noGold".equals(msg)) {
            msg = getString(R.string.tip_no_gold);
            ViewUtils.openActivity(getActivity(), WalletActivity.class);
        }
        ViewUtils.showToast(getActivity(), msg);
        finish();
    }
}
