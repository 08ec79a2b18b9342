/*
 * Runs a timed video chat screen that plays video from the player held in PlayerHolder, shows the
 * local camera view and counts down a budget of seconds read from the "duration" extra. A
 * TimerTask on a background Timer lowers remaining once a second, sends the countdown text to
 * timerHandler, has the presenter report usage when 2 seconds are left, and calls endChat once it
 * reaches zero. onStop cancels the timer and onResume carries on with a new one. Button taps go
 * through onClick, presenter results come back through onSuccess, and gift and chat events arrive
 * through EventBus on the main thread.
 */
package com.dalvivik.chat.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.adapter.OfflineMsgAdapter;
import com.dalvivik.chat.ui.view.GifDialog;
import com.dalvivik.chat.ui.view.InputDialog;
import com.dalvivik.chat.ui.widget.CameraXView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import response.ApiResponse;
import contract.BoView;
import util.CameraListener;
import util.ViewUtils;
import tools.HandlerUtil;
import tools.PlayerHolder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.model.ChatMessage2;
import app.model.Counter;
import app.model.Item;
import app.model.Tree;

import app.api.ApiPresenter;

import org.greenrobot.eventbus.ThreadMode;

public class OfflineActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.offline_playerview)
    PlayerView mPlayerView;
    @BindView(R.id.camera_local_view)
    CameraXView mCameraView;

    @BindView(R.id.head_ivv)
    ImageView head;
    @BindView(R.id.city_iv)
    ImageView city_iv;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.list_chat)
    RecyclerView list ;
    @BindView(R.id.gift_vv)
    ImageView giftAnimation;
    @BindView(R.id.voice_iv)
    ImageView voice_iv;
    @BindView(R.id.mlf_iv)
    ImageView micIcon;
    @BindView(R.id.sxt)
    ImageView cameraButton;
    @BindView(R.id.xj)
    ImageView switchCameraButton;
    @BindView(R.id.follow)
    ImageView follow;
    /**
     * Holds either 100 or 0, toggled by the voice button together with a player volume of 1f or
     * 0f.
     */
    int volume = 100;

    boolean micEnabled = true;

    /**
     * onClick only ever sets 1 (camera view hidden) or 2 (camera view shown).
     */
    int cameraState = 1;
    @BindView(R.id.offline_timer)
    TextView countdownText;

    @BindView(R.id.offline_recharge)
    LinearLayout mRecharge;

    String headUrl; String userName;
    String videoUrl;
    String cityName;
    int videoId;
    String uid;

    /**
     * Static, so other classes can read it without an instance; initViews clears it and onDestroy
     * sets it.
     */
    public  static boolean  destroyed = false;

    Tree giftResponse;
    ExoPlayer player;
    private OfflineMsgAdapter msgAdapter;

    // Countdown state
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Seconds the chat may last, fixed at start and used to work out elapsed time as totalDuration
     * - remaining.
     */
    private int totalDuration;
    private int remaining;
    /**
     * Becomes true only after at least one decrement, so a chat started with a duration of 0 never
     * reaches endChat from the timer.
     */
    private boolean chatEndPending = false;
    /**
     * Cleared while the wallet is opened from the recharge button and set again in onResume, so
     * endChat does not close the screen behind the wallet.
     */
    private boolean inForeground = true;
    /**
     * Cleared by endChat after its first full run, so later timer ticks or a back tap cannot post
     * the end event twice.
     */
    public boolean callActive = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline;
    }

    @Override
    public void initViews() {
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        presenter=new ApiPresenter();
        presenter.attach(this);
        // Any exception from reading the extras or setting up these views is caught and ignored,
        // and setup goes on to the player check.
        try {
            headUrl=getIntent().getStringExtra("head");
            userName=getIntent().getStringExtra("name");
            videoUrl=getIntent().getStringExtra("videoUrl");
            cityName=getIntent().getStringExtra("city");
            uid=getIntent().getStringExtra("uid");
            videoId=getIntent().getIntExtra("videoId",0);
            // Falls back to 15 seconds when the caller gives no duration.
            int duration = getIntent().getIntExtra("duration", 15);
            totalDuration = duration;
            remaining = duration;
            Glide .with(getActivity()).load(headUrl).apply(MyApp.getInstance().requestOptions).into(head);

            Glide .with(this).asBitmap().load(ViewUtils.countryFlagUrl("VN")).apply(MyApp.getInstance().requestOptions).into(city_iv);
            city.setText(""+cityName);
            name.setText(userName);
            msgAdapter= new OfflineMsgAdapter(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(msgAdapter);

        }catch (Exception e){

        }
        destroyed = false;
        // The player comes from PlayerHolder rather than being built here; without one the screen
        // closes before the camera and countdown are started.
        player = PlayerHolder.player;

        if (player == null) {
            finish();
            return;
        }

        mPlayerView.setShowPreviousButton(false);
        mPlayerView.setShowNextButton(false);
        mPlayerView.setUseController(false);
        mPlayerView.setPlayer(player);

        player.addListener(new Player.Listener(){
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.Listener.super.onPlaybackStateChanged(state);
            }
        });
        mCameraView.start(this, 0, new CameraListener());

        // Start timer: every second decrement, at 2s threshold report usage
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so UI work is sent through timerHandler
                // or runOnUiThread. With a duration of 15, the tick at start leaves 14 and the
                // tick about 14 s later leaves 0. From the next tick on, every tick asks for
                // endChat, which retries each second until inForeground and callActive both allow
                // it.
                if (remaining > 0) {
                    chatEndPending = true;
                    remaining--;
                    Message msg = new Message();
                    msg.obj = "Insufficient diamonds. Chat ends in " + remaining + "s.";
                    timerHandler.sendMessage(msg);

                    // At 2 seconds remaining, report usage.
                    if (remaining == 2) {
                        // Fires once, on the tick that leaves exactly 2, and sends the report 100
                        // ms later.
                        HandlerUtil.postDelayed(() -> reportProgress(), 100);
                    }
                } else {
                    if (chatEndPending) {
                        runOnUiThread(() -> endChat());
                    }
                }
            }

            // Reports elapsed seconds as total - remaining - 1; with 15 total and 2 remaining that
            // is 12.
            private void reportProgress() {
                presenter.reportOfflineVideo(uid, ""+videoId, totalDuration - remaining - 1, totalDuration);
            }
        };
        countdownTimer = new Timer();
        // A start delay of 0 makes the first decrement happen at once, and the task then repeats
        // every 1000 ms.
        countdownTimer.scheduleAtFixedRate(countdownTask, 0, 1000);


        EventBus.getDefault().post(new TypedEvent(2));
    }

    /**
     * Closes the chat only while the screen is in front and still active. It posts a TypedEvent of
     * type 3 carrying the user's name and head image URL, with a null value turned into the text
     * "null" by the string concatenation, and then finishes the activity.
     */
    public void endChat() {
        if (inForeground && callActive) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", userName + "");
            map.put("head", headUrl + "");
            EventBus.getDefault().post(new TypedEvent(3, map));
            finish();
            callActive = false;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses and then releases the player taken from PlayerHolder.
        if (player != null) {
            player.pause();
            player.release();
        }
        mCameraView.release();
        destroyed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets endChat act again on the next tick that finds the countdown at zero.
        inForeground = true;
        player.play();
        // A cancelled Timer cannot take new tasks and a cancelled TimerTask cannot be scheduled
        // again, so a fresh Timer wraps a task that calls the old task's run() directly; cancel
        // does not stop a direct call. The 1000 ms start delay avoids an extra tick right on
        // resume.
        if (countdownStopped) {
            countdownStopped = false;
            countdownTimer = new Timer();
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    countdownTask.run();
                }
            }, 1000, 1000);
        }
    }

    /**
     * Set when onStop cancels the countdown; onResume then goes on with it on a new Timer.
     */
    private boolean countdownStopped;

    @Override
    protected void onStop() {
        // The timer is cancelled while the screen is hidden (the wallet is on top), and onResume
        // goes on with the countdown where it stopped.
        super.onStop();
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Only true when initViews got as far as creating the countdown task, so onResume never
        // tries to restart a countdown that was never started.
        countdownStopped = countdownTask != null;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse, String tag) {
            // Completes the path started by requestGiftList: the stored gift tree lets the second
            // call to showGiftDialog open the dialog.
            if ("gifts".equals(tag)){
                giftResponse =(Tree) apiResponse.getData();
                showGiftDialog();
            }
            // After a successful follow request the follow button is hidden.
            if ("follow".equals(tag)){
                ViewUtils.toast(getActivity(), "Follow Success");
                ViewUtils.hide(follow);
            }

    }



    @Override
    public void showLoading() {

    }



    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void onFail(String s) {

    }


    @OnClick({R.id.follow,R.id.liwu,R.id.mlf,R.id.sxt,R.id.xj,R.id.back1,R.id.msg,R.id.offline_recharge,R.id.voice})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.voice:
                if (volume==0){
                    volume=100;
                    voice_iv.setImageResource(R.mipmap.speak_kt);
                    player.setVolume(1f);
                }else{
                    volume=0;
                    voice_iv.setImageResource(R.mipmap.off_voice_kt);
                    player.setVolume(0f);
                }

                break;
            case R.id.back1:
                // Reports elapsed time as total - remaining, with no minus one as on the timer
                // path; with 15 total and 9 remaining it sends 6.
                presenter.reportOfflineVideo(uid, ""+videoId, totalDuration - remaining, totalDuration);
                endChat();
                break;
            case R.id.mlf:
                // Only the icon changes here; no audio setting is touched in this method.
                micEnabled = !micEnabled;
                if (micEnabled) {
                    micIcon.setImageResource(R.mipmap.qr_mlf_kt);
                } else {
                    micIcon.setImageResource(R.mipmap.off_mlf_kt);
                }

                break;


            case R.id.liwu:
                showGiftDialog();

                break;
            case R.id.follow:
                // The follow result comes back in onSuccess under the tag "follow".
                Map<String, Object> params = new HashMap<>();
                params.put("pernik", uid);
                presenter.follow(params);
                break;
            case R.id.msg:
                Bundle bundle=new Bundle();
                // "call_msg" is also the message name that mainEventBus turns into a chat line.
                bundle.putString("type","call_msg");
                ViewUtils.open(getActivity(), InputDialog.class,bundle);

                break;
            case R.id.offline_recharge:
                // Set before the wallet opens so that the countdown reaching zero meanwhile does
                // not close this screen; onResume sets it back.
                inForeground = false;
                Bundle walletExtras = new Bundle();
                walletExtras.putBoolean("isEnterOffline", true);
                walletExtras.putString("head", headUrl);
                walletExtras.putString("name", userName);
                ViewUtils.open(getActivity(), WalletActivity.class,walletExtras);
                break;
            case R.id.sxt:
                // Shows or hides the camera view and swaps the icon to match the new state.
                if (cameraState==2){
                    cameraState=1;
                    ViewUtils.hide(mCameraView);
                    cameraButton.setImageResource(R.mipmap.offcamera_kt);
                }else {
                    cameraState=2;
                    ViewUtils.show(mCameraView);
                    cameraButton.setImageResource(R.mipmap.qrcamera_kt);
                }
                break;
            case R.id.xj:
                mCameraView.switchCamera();
                break;
        }
    }


    /**
     * The response arrives in onSuccess under the tag "gifts", which stores it and calls
     * showGiftDialog again.
     */
    void requestGiftList() {
        Counter counter = new Counter();
        counter.value=0;
        presenter.getGifts(counter);
    }

    /**
     * The first call only asks for the list. Once the list has loaded, an empty or null gift list
     * opens nothing; otherwise the gifts are passed to GifDialog as JSON together with the peer's
     * id and name.
     */
    void showGiftDialog() {
        if (giftResponse == null) {
            requestGiftList();
            return;
        }
        if (giftResponse.gifts ==null|| giftResponse.gifts.size() == 0) return;
        Bundle bundle=new Bundle();
        bundle.putString("gift", new Gson().toJson(giftResponse));
        bundle.putString("id",uid);
        bundle.putInt("fromType",2);
        bundle.putString("name",userName);
        ViewUtils.open(getActivity(), GifDialog.class, bundle);

    }

    /**
     * Created by a field initializer, so the no-argument Handler binds to the thread that builds
     * the activity and runs handleMessage there. It shows the countdown label on the first message
     * and then writes each tick's text.
     */
    final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countdownText.getVisibility() != View.VISIBLE) {
                countdownText.setVisibility(View.VISIBLE);
            }

            if (countdownText != null) {
                countdownText.setText((String) msg.obj);
            }

        }
    };

    /**
     * Shows giftAnimation 2 s after loadGiftGif runs without a target image.
     */
    Handler giftHandler = new Handler(new Handler.Callback() {
        // Returning false lets the Handler's own handleMessage run after this callback.
        public boolean handleMessage(Message msg) {
            ViewUtils.show(giftAnimation);
            return false;
        }
    });

    // Handles gift and chat message events during the call
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent messageEvent) {
        // A gift event adds a chat line of type 21 with the gift's icon and count. The animated
        // popup only appears when the gift's animation is a URL.
        if ("callgift".equals(messageEvent.getMessage())) {
            Item gift =(Item) messageEvent.getO();
            if (gift != null) {
                if (msgAdapter != null) {
                    ChatMessage2 msg = new ChatMessage2();
                    msg.senderId = String.valueOf(MyApp.getInstance().user.profile.id);
                    msg.content = "You send  " + userName + "“ ";
                    msg.giftIcon = gift.icon;
                    msg.type = 21;
                    msg.giftCount = " “ x" + gift.count;
                    msgAdapter.addMessage(msg);
                }
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.gift_toast, null, false);
                ImageView giftImage = view.findViewById(R.id.toast_iv);
                if (ViewUtils.isUrl(gift.animation)){
                    loadGiftGif(gift.animation, giftImage);
                    ViewUtils.showPopup(getActivity(),view);
                }
            }
        }
        if ("call_msg".equals(messageEvent.getMessage())) {
            // A text event adds a chat line of type 1 whose content comes from the event's data.
            ChatMessage2 msg = new ChatMessage2();
            msg.senderId = String.valueOf(MyApp.getInstance().user.profile.id);
            msg.content = messageEvent.getData();
            msg.type = 1;
            msgAdapter.addMessage(msg);
        }
    }

    /**
     * With a null target the gift loads into giftAnimation, which is hidden first and shown again
     * 2 s later.
     */
    void loadGiftGif(String urlData, ImageView targetImg) {
        // CenterInside is applied to plain bitmaps and, wrapped in WebpDrawableTransformation, to
        // animated WebP drawables.
        if (targetImg == null) ViewUtils.hide(giftAnimation);
        CenterInside bitmapTransformation = new CenterInside();
        Glide
                .with(this).load(urlData)
                .optionalTransform(bitmapTransformation)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Walks the private chain state, frameLoader, webpDecoder and
                        // mFrameDurations and edits the frame times in place, shortening every
                        // frame longer than 30 ms by 15 ms. For example 100 ms becomes 85, while
                        // 30 ms stays 30. If any step throws, the stack trace is printed and the
                        // animation plays at its own timing.
                        if (resource instanceof WebpDrawable) {
                            WebpDrawable webpDrawable = (WebpDrawable) resource;
                            try {
                                // 获取 state 字段
                                Field stateField = webpDrawable.getClass().getDeclaredField("state");
                                stateField.setAccessible(true);
                                // 获取 frameLoader 字段
                                Field frameLoaderField = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable$WebpState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                // 获取 webpDecoder 字段
                                Field webpDecoderField = WebpFrameLoader.class.getDeclaredField("webpDecoder");
                                webpDecoderField.setAccessible(true);
                                //获取 webpDecoder 实例
                                WebpDecoder webpDecoder = (WebpDecoder) webpDecoderField.get(frameLoaderField.get(stateField.get(resource)));
                                // 获取 mFrameDurations 字段
                                Field frameDurationsField = webpDecoder.getClass().getDeclaredField("mFrameDurations");
                                frameDurationsField.setAccessible(true);
                                //获取 mFrameDurations 字段属性
                                int[] frameDurations  = (int[]) frameDurationsField.get(webpDecoder);
                                if (frameDurations.length > 0){
                                    for (int i = 0; i< frameDurations.length; i++) {
                                        int duration = frameDurations[i];
                                        if (duration > 30) {
                                            duration -=15;
                                            frameDurations[i] = duration;
                                        }
                                    }
                                }
                                //设置 mFrameDurations 字段属性
                                frameDurationsField.set(webpDecoder, frameDurations);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Plays the animation once. When it ends, the callback rewinds it to
                            // the first frame, stops it there, and then unregisters itself so it
                            // runs only once.
                            webpDrawable.setLoopCount(1);
                            webpDrawable.registerAnimationCallback(new AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    if (webpDrawable != null && !webpDrawable.isRunning()) {
                                        webpDrawable.startFromFirstFrame();
                                        webpDrawable.stop();
                                    }
                                    webpDrawable.unregisterAnimationCallback(this);
                                }
                            });
                        }
                        // Returning false lets Glide put the drawable into the target itself.
                        return false;
                    }
                }).into(targetImg == null ? giftAnimation : targetImg);

        // Only the shared giftAnimation view is hidden first, so only that case needs giftHandler
        // to show it again after 2000 ms.
        if (targetImg == null) {
            giftHandler.sendEmptyMessageDelayed(0,2000);
        }
    }
}
