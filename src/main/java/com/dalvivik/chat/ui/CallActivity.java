/*
 * Runs a one-to-one video call over an Agora RtcEngine. initViews shows the other party's profile
 * from intent extras, reads the channel credentials and asks for microphone and camera permission;
 * only when both are granted does startCall create the engine and join the channel. When a remote
 * user joins, their video is bound, an elapsed-time clock starts and a CountDownTimer sends a
 * heartbeat through the presenter every 2 seconds. onSuccess handles each presenter reply by its
 * cmd string: it appends chat messages, stores translations or ends the call. Hangup, the back
 * key, an engine error or some server replies set callStatus to 2 and report it, and the
 * "callAction" reply or showError then closes the activity.
 */
package com.dalvivik.chat.ui;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.integration.webp.decoder.WebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.fragment.ChatFragment;
import com.dalvivik.chat.ui.mine.BecomeVipActivity;
import com.dalvivik.chat.ui.view.GifDialog;
import com.dalvivik.chat.ui.view.InputDialog;

import app.api.ApiPresenter;
import app.model.CallMessage;
import app.model.CallMessageRequest;
import app.model.CallSignal;
import app.model.CallStatusRequest;
import app.model.ChatMessage2;
import app.model.ContactInfo;
import app.model.Counter;
import app.model.HeartbeatRequest;
import app.model.Item;
import app.model.Settings2;
import app.model.Tree;
import app.model.TranslateRequest;

import prefs.UserPrefs;
import permission.PermissionRequest;
import callback.PermissionCallback;
import response.ApiResponse;
import util.ViewUtils;
import adapter.ChatPagerAdapter;
import contract.BoView;
import com.bumptech.glide.request.target.Target;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 通话界面
 */
public class CallActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.city_iv)
    ImageView city_iv;

    /**
     * These fields are filled by ButterKnife.bind in initViews, so they are null before that call.
     */
    @BindView(R.id.sxt)
    ImageView cameraButton;
    @BindView(R.id.sxt_bg)
    ImageView localVideoFrame;
    @BindView(R.id.xj)
    ImageView switchCameraButton;
    @BindView(R.id.mlf_iv)
    ImageView micIcon;
    @BindView(R.id.voice_iv)
    ImageView voice_iv;
    @BindView(R.id.gift_vv)
    ImageView giftAnimation;
    @BindView(R.id.time)
    TextView time;

    /**
     * These three start empty and are overwritten by readIntentExtras. getStringExtra returns null
     * for a missing extra, so they can end up null.
     */
    private String appId = "";
    private String channelName = "";
    private String token = "";
    int cameraMode = 1;
    boolean micEnabled = true;
    /**
     * Toggles between 100 and 0 and is passed to adjustPlaybackSignalVolume by the voice button.
     */
    int volume = 100;
    /**
     * Only chooses the switch-camera icon; it flips on each VIP switch and does not read the
     * engine's camera.
     */
    boolean cameraSwitched = false;
    @BindView(R.id.vp)
    ViewPager vp;
    CountDownTimer countDownTimer;
    /**
     * Keyed by the original message text, with the translated text as the value. "fanyi" replies
     * fill it, and translateMessage checks it to skip texts that already have a translation.
     */
    public Map<String, String> translations = new HashMap<>();
    /**
     * Stays null until startCall creates it; the click handlers call it without a null check.
     */
    private RtcEngine rtcEngine;
    /**
     * Parsed from the "userinfo" extra. reportCallState, showGiftDialog, the follow click and the
     * event handler all read its fields.
     */
    Settings2 userInfo;
    @BindView(R.id.follow)
    ImageView follow;
    // Handler for receiving Agora engine events
    private final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {
        // Any engine error ends the call the same way hangup does. Unlike onUserJoined, this
        // reports directly on the callback's thread, without runOnUiThread.
        @Override
        public void onError(int err) {
            super.onError(err);
            callStatus = 2;
            callReason = 1;
            reportCallState();
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Logs the channel name and elapsed value run together, followed by the callback name.
            ViewUtils.log(channel + elapsed + "onJoinChannelSuccess");
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
        }

        // Work is moved to the UI thread because it touches views and builds a CountDownTimer,
        // which needs a thread with a Looper. It also sends a call-state report with whatever
        // callStatus holds at that moment, which is 1 unless the call was already ended.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRemoteVideo(uid);
                    reportCallState();
                    // mainEventBus in this class ignores "xintiao", so this event reaches only
                    // other subscribers.
                    EventBus.getDefault().post(new MessageEvent("xintiao", channelName, 4));

                    // Runs 1,860,000 ms (31 minutes), ticking every 2,000 ms, so one heartbeat
                    // goes out every 2 seconds. onFinish restarts it while callStatus is still 1,
                    // so heartbeats continue past 31 minutes for as long as the call is live.
                    // A remote user who joins again replaces the running timer.
                    if (countDownTimer != null) countDownTimer.cancel();
                    countDownTimer = new CountDownTimer(1860000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            sendHeartbeat();

                        }

                        @Override
                        public void onFinish() {
                            countDownTimer.cancel();
                            if (callStatus == 1) {
                                countDownTimer.start();

                            }
                        }
                    };
                    countDownTimer.start();
                }
            });

        }
    };
    /**
     * Started once by showRemoteVideo. onDestroy drops the reference, but the thread itself stops
     * only through startTime.
     */
    Thread timeThread;
    /**
     * Shared by the UI thread and timeThread, hence volatile. It is 0 before anyone joins, the
     * join time in ms while the call runs, and -1 once onDestroy has run, which ends the clock
     * loop.
     */
    volatile long startTime;
    private ChatPagerAdapter pagerAdapter;
    /**
     * Built lazily on the first status reply that carries messages, so the pager stays empty until
     * then.
     */
    List<Fragment> fragments;
    ChatFragment chatFragment;

    /**
     * Engine setup must come first. If RtcEngine.create throws, the exception is only logged,
     * rtcEngine stays null and the activity finishes before any view or channel work. Otherwise
     * video and preview are turned on, the local view is attached and the channel is joined. The
     * join result is only logged; success arrives later through onJoinChannelSuccess.
     */
    private void startCall() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getActivity();
            config.mAppId = appId;
            config.mEventHandler = engineEventHandler;
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            ViewUtils.log(e.getMessage());
        }

        if (rtcEngine == null) {
            finish();
            return;
        }
        rtcEngine.enableVideo();
        rtcEngine.startPreview();
        FrameLayout container = findViewById(R.id.local_video_view_container);
        // A new TextureView is added to the local container on each call, so running this twice
        // would stack two previews.
        TextureView surface = new TextureView(getBaseContext());
        container.addView(surface);
        // The local canvas uses the logged-in user's profile id, the same uid passed to
        // joinChannel below.
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, MyApp.getInstance().user.profile.id));
        ChannelMediaOptions options = new ChannelMediaOptions();
        // Joins as a broadcaster in the live-broadcasting profile, so both sides publish audio and
        // video.
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        // Uses the token and channelName read by readIntentExtras; if those extras are missing,
        // null values are passed to the engine.
        int joinStatus = rtcEngine.joinChannel(this.token, this.channelName, MyApp.getInstance().user.profile.id, options);
        ViewUtils.log(joinStatus + "");

    }

    /**
     * Each call clears the remote container before adding a new SurfaceView, so a user who joins
     * again replaces the old view instead of stacking a second one.
     */
    private void showRemoteVideo(int uid) {

        SurfaceView surfaceView;
        FrameLayout container = findViewById(R.id.remote_video_view_container);
        surfaceView = new SurfaceView(getBaseContext());
        container.removeAllViews();
        container.addView(surfaceView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        if (startTime == 0)
            startTime = System.currentTimeMillis();
        // The clock started on the first join goes on counting.
        if (timeThread != null) return;
        timeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Ticks about once a second. The check after the sleep stops a text update from
                // being posted once onDestroy has set startTime to -1.
                while (startTime > 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (startTime <= 0) break;
                    time.post(new Runnable() {
                        @Override
                        public void run() {
                            // Whole seconds since the first join: a startTime 65,500 ms in the
                            // past gives 65, which is passed to ViewUtils.formatTime.
                            long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
                            time.setText(ViewUtils.formatTime(elapsedSeconds));

                        }
                    });
                }
            }
        });
        timeThread.start();

    }

    /**
     * Every cmd check is a separate if, so a reply runs only the branch whose string matches.
     */
    @Override
    public void onSuccess(ApiResponse result, String cmd) {

        if ("fanyi".equals(cmd)) {
            // Stores the translation under the original text, then refreshes the chat list so it
            // can show the new value.
            ContactInfo contactInfo = (ContactInfo) result.getData();
            if (contactInfo != null) {
                translations.put(contactInfo.text, contactInfo.translation);

                if (chatFragment != null)
                    chatFragment.notifyChanged();
            }
        }
        if ("follow".equals(cmd)) {
            ViewUtils.toast(getActivity(), "Follow Success");
            ViewUtils.hide(follow);
        }

        if ("gifts".equals(cmd)) {
            // Caches the list so that later gift clicks open the dialog without requesting it
            // again.
            giftList = (Tree) result.getData();
            showGiftDialog();
        }
        // Any call-state report gets this reply, including the status-1 report sent on join, so
        // the activity closes only when the call was marked ended.
        if ("callAction".equals(cmd)) {
            if (callStatus == 2)
                finish();
        }
        if ("xintiao".equals(cmd)) {
            // A null signal is ignored. Status 1 or 3 with messages feeds the chat; status 2, or
            // status 0 with an empty message, ends the call. Any other status, or status 0 with a
            // message, changes nothing.
            CallSignal callSignal = (CallSignal) result.getData();
            if (callSignal == null) return;
            if (callSignal.status == 3 || callSignal.status == 1) {
                if (callSignal.messages != null && callSignal.messages.size() > 0) {
                    for (int i = 0; i < callSignal.messages.size(); i++) {
                        ChatMessage2 message = callSignal.messages.get(i);
                        // Only messages whose senderId differs from the logged-in user's id as
                        // text are sent for translation; the user's own lines are skipped.
                        if (!message.senderId.equals(String.valueOf(MyApp.getInstance().user.profile.id)))
                            translateMessage(message);
                    }
                    // The pager is set up once with two ChatFragment pages, the first holding this
                    // activity and the second null. Only the first receives messages.
                    if (fragments == null) {
                        fragments = new ArrayList<>();
                        chatFragment = new ChatFragment(this);
                        fragments.add(chatFragment);
                        fragments.add(new ChatFragment(null));
                        pagerAdapter = new ChatPagerAdapter(getSupportFragmentManager(), fragments);
                        vp.setAdapter(pagerAdapter);
                    }
                    if (chatFragment != null)
                        chatFragment.appendMessages(callSignal.messages);
                }
            } else if (callSignal.status == 2) {
                // Cancelling and clearing the timer stops heartbeats before the end report goes
                // out, so the server is not polled after the call has ended.
                ViewUtils.toast(getActivity(), getString(R.string.call_end));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                callStatus = 2;
                callReason = 1;
                reportCallState();

            } else if (callSignal.status == 0 && ViewUtils.isEmpty(callSignal.message)) {
                // Same shutdown as the status-2 branch, but with the balance message instead of
                // the call-ended text.
                ViewUtils.toast(getActivity(), getString(R.string.balance_not_enough));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                callStatus = 2;
                callReason = 1;
                reportCallState();
            }


        }
    }

    /**
     * The presenter must be created and attached before any request; the permission callback below
     * can start the call and its requests only after this point.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attach(this);


        // Gives the gift view a transparent color background and sets that background's alpha to
        // 0.
        giftAnimation.setBackgroundColor(Color.TRANSPARENT);
        giftAnimation.getBackground().setAlpha(0);


        // Gson returns null for a null string, so a missing "userinfo" extra leaves userInfo null
        // and skips the profile setup.
        userInfo = new Gson().fromJson(getIntent().getStringExtra("userinfo"), Settings2.class);
        if (userInfo != null) {
            ViewUtils.setText(name, userInfo.nickname);
            city.setText(userInfo.countryCode);
            // The avatar comes from the first photos url if there is one, otherwise from the
            // avatar field.
            if (userInfo.photos == null || userInfo.photos.size() == 0) {
                Glide.with(getActivity()).load(userInfo.avatar).apply(MyApp.getInstance().requestOptions).into(head);
            } else {
                Glide.with(getActivity()).load(userInfo.photos.get(0).url).apply(MyApp.getInstance().requestOptions).into(head);
            }

            // The follow button is hidden when followed is 0. A successful follow response hides
            // it.
            if (userInfo.followed == 0)
                ViewUtils.hide(follow);
            else ViewUtils.show(follow);
        }
        // The "code" extra is turned into a url by ViewUtils.toUrl and loaded as a bitmap beside
        // the city; an empty code leaves city_iv as it is.
        String code = getIntent().getStringExtra("code");
        if (ViewUtils.isNotEmpty(code))
            Glide.with(CallActivity.this).asBitmap().load(ViewUtils.toUrl(code)).apply(MyApp.getInstance().requestOptions).into(city_iv);
        // Must run before the permission request, because startCall reads appId, channelName and
        // token from the fields set here.
        readIntentExtras();
        // Both permissions must be granted; any denial finishes the activity without creating the
        // engine.
        PermissionRequest.with(getActivity())
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .request(new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                        if (allGranted) {
                            startCall();

                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Empty content is skipped, and so is content that already maps to a non-empty translation.
     * The reply comes back as the "fanyi" cmd and is stored by onSuccess.
     */
    void translateMessage(ChatMessage2 message) {
        if (ViewUtils.isEmpty(message.content)) return;
        if (ViewUtils.isNotEmpty(translations.get(message.content))) return;
        TranslateRequest request = new TranslateRequest();
        request.id = message.id;
        request.text = message.content;
        // "en" is only the fallback for when reading the device locale throws; otherwise the
        // default locale's language code is sent.
        request.language = "en";
        try {
            request.language = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            ViewUtils.log(e.getMessage());
        }
        presenter.translate(request);
    }

    /**
     * Requests the gift list with a counter value of 0; the reply arrives as the "gifts" cmd,
     * which opens the dialog.
     */
    void requestGifts() {
        Counter counter = new Counter();
        counter.value = 0;
        presenter.getGifts(counter);
    }

    public Settings2 getUserInfo() {
        return userInfo;
    }

    /**
     * Reads the channel credentials used by startCall.
     */
    void readIntentExtras() {
        appId = getIntent().getStringExtra("appId");
        channelName = getIntent().getStringExtra("channelName");
        token = getIntent().getStringExtra("token");
    }

    /**
     * Every ending path sets 2 and 1 together before reportCallState. The join report sends the
     * initial 1 and 0.
     */
    int callStatus = 1;// 1 通话中，2 结束通话
    int callReason = 0;// 0 初始，1 结束通话

    /**
     * Requires userInfo from the "userinfo" extra. Its uid is sent as the other party's user id.
     */
    void reportCallState() {
        // The channel, the other party's uid, the status and the reason as a string ("1" after any
        // ending) go to presenter.callAction, answered by the "callAction" cmd.
        CallStatusRequest request = new CallStatusRequest();
        request.channel = channelName;
        request.userId = userInfo.uid;
        request.status = callStatus;
        request.reason = String.valueOf(callReason);
        presenter.callAction(request);
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent messageEvent) {

        // A sent gift adds a local chat line of type 21, using its count; a count of 3
        // gives the suffix " “ x3". The popup appears only when animation is non-empty, and it is
        // loaded as the image url.
        if ("callgift".equals(messageEvent.getMessage())) {
            Item item = (Item) messageEvent.getO();
            if (item == null) return;
            if (chatFragment != null) {
                // The chat line is added only once the chat pager exists; before the first status
                // reply with messages, chatFragment is null and no line is added.
                ChatMessage2 message = new ChatMessage2();

                message.senderId = String.valueOf(MyApp.getInstance().user.profile.id);
                message.content = "You send  " + userInfo.nickname + "“ ";
                message.giftIcon = item.icon;
                message.type = 21;
                message.giftCount = " “ x" + item.count;
                chatFragment.addMessage(message);
            }

            // A fresh popup view is inflated for each gift. Because a non-null ImageView is
            // passed, loadGiftImage loads into the popup image and does not use giftAnimation or
            // the delayed handler.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gift, null, false);
            ImageView imageView = view.findViewById(R.id.gift_show_iv);

            if (ViewUtils.isNotEmpty(item.animation)) {
                loadGiftImage(item.animation, imageView);
                ViewUtils.showPopup(getActivity(), view);
            }
        }
        // Sends the event's data as a message of type 1 to userInfo.uid. fromName is taken from
        // userInfo.nickname.
        if ("call_msg".equals(messageEvent.getMessage())) {
            CallMessageRequest request = new CallMessageRequest();
            request.message = new CallMessage();
            request.message.data = messageEvent.getData();
            request.message.toUserId = userInfo.uid;
            request.message.type = 1;
            request.message.fromName = userInfo.nickname;
            // timestamp is in seconds and messageId is the millisecond clock as text: a reading of
            // 5,250 ms gives timestamp 5 and messageId "5250".
            request.message.timestamp = System.currentTimeMillis() / 1000;

            request.message.messageId = System.currentTimeMillis() + "";
            presenter.sendBoMessage(request);

        }
    }

    /**
     * Null until the first "gifts" reply; once set, showGiftDialog opens the dialog straight away.
     */
    public Tree giftList;

    /**
     * The first click only requests the list, and the reply opens the dialog. A list with no gifts
     * opens nothing.
     */
    void showGiftDialog() {
        if (giftList == null) {
            requestGifts();
            return;
        }
        if (giftList.gifts == null || giftList.gifts.size() == 0) return;
        // The dialog receives the whole gift list as JSON, the other party's uid and nickname, and
        // fromType 1.
        Bundle bundle = new Bundle();
        bundle.putString("gift", new Gson().toJson(giftList));
        bundle.putString("id", userInfo.uid);
        bundle.putInt("fromType", 1);
        bundle.putString("name", userInfo.nickname);
        ViewUtils.openDialog(getActivity(), GifDialog.class, bundle);
    }

    /**
     * Shows giftAnimation when the delayed message from loadGiftImage arrives.
     */
    Handler giftShowHandler = new Handler(new Handler.Callback() {
        // Ignores the message contents and returns false.
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.show(giftAnimation);
            return false;
        }
    });

    /**
     * With a null imageView, giftAnimation is hidden, receives the image, and is shown again
     * 2,000 ms later.
     */
    void loadGiftImage(String url, ImageView imageView) {


        if (imageView == null)
            ViewUtils.hide(giftAnimation);
        // CenterInside is applied both to ordinary bitmaps and to animated WebP drawables, so
        // either kind is fitted inside the target.
        CenterInside centerInside = new CenterInside();
        Glide.with(this).load(url)
                .optionalTransform(centerInside)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerInside))
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Non-WebP images get no timing changes and are shown by Glide as usual.
                        if (!(resource instanceof WebpDrawable)) {
                            return false;
                        }
                        final WebpDrawable webpDrawable = (WebpDrawable) resource;

                        // Reflection walks from the drawable's state to its frame loader and on to
                        // the decoder, to reach the frame-duration array. Any failure is printed,
                        // and the animation keeps its original timing.
                        try {
                            Class clazz = null;

                            Field fieldState = webpDrawable.getClass().getDeclaredField("state");
                            fieldState.setAccessible(true);
                            clazz = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable$WebpState");

                            Field fieldFrameLoader = clazz.getDeclaredField("frameLoader");
                            fieldFrameLoader.setAccessible(true);

                            Field fieldWebpDecoder = WebpFrameLoader.class.getDeclaredField("webpDecoder");
                            fieldWebpDecoder.setAccessible(true);

                            WebpDecoder webpFrameDecoder = (WebpDecoder) fieldWebpDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));

                            Field fieldmFrameDurations = webpFrameDecoder.getClass().getDeclaredField("mFrameDurations");
                            fieldmFrameDurations.setAccessible(true);
                            int[] mFrameDurations = (int[]) fieldmFrameDurations.get(webpFrameDecoder);
                            if (mFrameDurations.length > 0) {

                                for (int i = 0; i < mFrameDurations.length; i++) {
                                    // Each frame longer than 30 ms is cut by 15 ms: durations
                                    // [100, 30, 40] become [85, 30, 25].
                                    if (mFrameDurations[i] > 30) {
                                        mFrameDurations[i] -= 15;
                                    }
                                }
                            }
                            fieldmFrameDurations.set(webpFrameDecoder, mFrameDurations);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The animation plays once and is not repeated.
                        webpDrawable.setLoopCount(1);

                        // When playback ends and the drawable is no longer running, it is rewound
                        // to the first frame and stopped, so the view rests on that frame. The
                        // callback then removes itself so that it runs only once.
                        webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {

                                super.onAnimationEnd(drawable);
                                if (webpDrawable != null) {
                                    if (!webpDrawable.isRunning()) {
                                        webpDrawable.startFromFirstFrame();

                                        webpDrawable.stop();
                                    }

                                }
                                webpDrawable.unregisterAnimationCallback(this);
                            }
                        });
                        // Returning false lets Glide still set the drawable on the target.
                        return false;
                    }


                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView == null ? giftAnimation : imageView);

        if (imageView == null) {
            // Shows giftAnimation 2,000 ms after the load is started, whether or not the load has
            // finished by then.
            giftShowHandler.sendEmptyMessageDelayed(0, 2000);

        }
    }

    /**
     * The camera-switch and camera on/off buttons need VIP; without it they open BecomeVipActivity
     * and leave the engine unchanged.
     */
    @OnClick({R.id.hangup, R.id.gift, R.id.input, R.id.voice, R.id.mlf, R.id.follow, R.id.sxt, R.id.xj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xj:
                if (!UserPrefs.getInstance().isVip()) {
                    BecomeVipActivity.start(this);
                } else {
                    cameraSwitched = !cameraSwitched;
                    switchCameraButton.setImageResource(cameraSwitched ? R.mipmap.dragon_kt : R.mipmap.papaya_kt);
                    rtcEngine.switchCamera();
                }
                break;
            case R.id.follow:

                Map<String, Object> map = new HashMap<>();
                // Sends the other party's uid under the key "pernik"; the "follow" reply hides the
                // button.
                map.put("pernik", userInfo.uid);
                presenter.follow(map);
                break;
            case R.id.gift:

                showGiftDialog();

                break;
            case R.id.input:

                Bundle bundle = new Bundle();
                bundle.putString("type", "call_msg");
                ViewUtils.openDialog(getActivity(), InputDialog.class, bundle);
                break;
            case R.id.hangup:
                // Hangup only reports the end. The activity closes when the "callAction" reply or
                // an error arrives.
                callStatus = 2;
                callReason = 1;
                reportCallState();
                break;
            case R.id.sxt:
                if (!UserPrefs.getInstance().isVip()) {
                    BecomeVipActivity.start(this);
                    return;
                }
                // cameraMode 1 means local video is on with localVideoFrame shown. 2 means local
                // video is off.
                if (cameraMode == 2) {
                    cameraMode = 1;
                    ViewUtils.show(localVideoFrame);
                    rtcEngine.enableLocalVideo(true);
                    cameraButton.setImageResource(R.mipmap.qrcamera_kt);
                } else {
                    cameraMode = 2;
                    ViewUtils.hide(localVideoFrame);
                    rtcEngine.enableLocalVideo(false);
                    cameraButton.setImageResource(R.mipmap.offcamera_kt);

                }
                break;
            case R.id.voice:

                // Volume 0 silences the remote audio, and 100 restores it. The icon follows the
                // new value.
                if (volume == 0) {
                    volume = 100;
                    voice_iv.setImageResource(R.mipmap.speak_kt);
                } else {
                    volume = 0;
                    voice_iv.setImageResource(R.mipmap.off_voice_kt);
                }
                rtcEngine.adjustPlaybackSignalVolume(volume);
                break;

            case R.id.mlf:
                // Turns local microphone capture on or off, not just publishing, and swaps the
                // icon to match.
                micEnabled = !micEnabled;
                rtcEngine.enableLocalAudio(micEnabled);
                if (micEnabled)
                    micIcon.setImageResource(R.mipmap.qr_mlf_kt);
                else
                    micIcon.setImageResource(R.mipmap.off_mlf_kt);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Setting -1 makes the clock loop exit within about a second. Clearing timeThread does not
        // stop the thread itself.
        startTime = -1;
        if (timeThread != null) {
            timeThread = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Posts two EventBus messages, "xintiao" with an empty channel and 1, and "getInfo",
        // before the engine is released.
        EventBus.getDefault().post(new MessageEvent("xintiao", "", 1));
        EventBus.getDefault().post(new MessageEvent("getInfo"));
        super.onDestroy();
        // Preview and channel are left only if the engine was created; RtcEngine.destroy below is
        // static and runs in either case.
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
        }
        RtcEngine.destroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to super.onKeyDown. Closing is left to the end report's reply or to
        // showError, as with hangup.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callStatus = 2;
            callReason = 1;
            reportCallState();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    void sendHeartbeat() {
        HeartbeatRequest request = new HeartbeatRequest();
        request.channelName = channelName;
        // The 2,000 ms interval matches the timer's tick period in onUserJoined; the reply comes
        // back as the "xintiao" cmd.
        request.type = 4;
        request.intervalMs = 2000;

        presenter.heartbeat(request);
    }

    @Override
    public void showError(String msg) {
        ViewUtils.toast(getActivity(), msg);
        // A call the user ended closes even when its end report fails.
        if (callStatus == 2) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFail(String err) {

    }

}
