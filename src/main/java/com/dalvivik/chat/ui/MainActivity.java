/*
 * Hosts the main three-page screen for a logged-in user and sends a user with no session to
 * LoginActivity instead. initViews binds the views and attaches the presenter. initMainContent
 * then sets up, once, the chat view model, a per-second countdown, the pager of three fragments
 * and a repeating heartbeat; onDestroy stops them. EventBus messages (MessageEvent strings and
 * TypedEvent type numbers) drive user-info refreshes, advertising-ID upload, purchase verification
 * and dialogs. onResume reloads user info, config and call/match data, and of the BoView result
 * callbacks only onSuccess acts.
 */
package com.dalvivik.chat.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.dialog.RechargeDialog;
import com.dalvivik.chat.ui.fragment.Fragment1;
import com.dalvivik.chat.ui.fragment.Fragment3;
import com.dalvivik.chat.ui.fragment.Fragment4;
import com.dalvivik.chat.ui.view.MainBottomPanel;
import com.dalvivik.chat.ui.widget.NoSlideViewpager;

import app.api.ApiPresenter;
import app.chat.viewmodel.ChatViewModel;
import app.chat.viewmodel.ChatViewModelFactory;
import app.chat.viewmodel.MessagePollViewModel;
import app.model.CallInfo;
import app.model.Defaults;
import app.model.Note;
import app.model.Token;
import app.network.Constants;

import popup.DialogUtils;

import response.ApiResponse;

import tools.HandlerUtil;
import storage.Prefs;

import util.ViewUtils;

import adapter.ChatPagerAdapter;

import contract.BoView;

import session.SessionHelper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the bottom panel's tab listener, so panel taps and icon clicks both move the same
 * pager.
 */
public class MainActivity extends BaseMvpActivity<ApiPresenter> implements BoView, MainBottomPanel.TabListener {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.vp)
    public NoSlideViewpager pager;
    @BindView(R.id.mTabPanel)
    MainBottomPanel mTabPanel;
    @BindView(R.id.ll)
    View root;
    /**
     * Created in initMainContent and kept as fields so onPageSelected and forwardToFragment can
     * reach fragment3 and fragment4 directly.
     */
    Fragment1 fragment1;
    Fragment3 fragment3;
    Fragment4 fragment4;
    private ChatViewModel mainViewModel;
    List<Fragment> fragments;
    CountDownTimer countDownTimer;

    /**
     * Starts at 12 hours, 43200 seconds; the TimerTask decrements before formatting, so the first
     * value published is 11:59:59.
     */
    int remainingSeconds = 12 * 60 * 60;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, the main
     * thread, so the timer thread's strings are handled there. Each string goes to sessionHelper
     * only once startSession has created it, and is always broadcast as a "timer_recharge"
     * MessageEvent.
     */
    final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (sessionHelper != null) sessionHelper.update("" + msg.obj);
            EventBus.getDefault().post(new MessageEvent("timer_recharge", "" + msg.obj));
        }
    };

    /**
     * Gates the advertising-ID lookup in onResume, together with Constants.analyticsEnabled.
     */
    boolean adPending = true;

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        presenter = new ApiPresenter();
        presenter.attachView(this);
        // Lets the layout extend under the system bars; the listener below stores the top and
        // bottom insets on the MyApp instance each time insets are applied, and returns them
        // unconsumed.
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                MyApp.getInstance().statusBarHeight = windowInsetsCompat.getSystemWindowInsetTop();
                MyApp.getInstance().navigationBarHeight = windowInsetsCompat.getSystemWindowInsetBottom();
                return windowInsetsCompat;
            }
        });
        // Without a user the activity hands off to LoginActivity and returns before
        // initMainContent, so the timers, pager and sessionViewModel are never set; the null
        // checks in onDestroy and onResume cover this path.
        if (MyApp.getInstance().user == null) {
            ViewUtils.startActivity(getActivity(), LoginActivity.class);
            finish();
            return;
        }
        initMainContent();

        // The poll view model's status drives a retry loop: each false value makes scheduleRefresh
        // call refreshStatus two seconds later.
        sessionViewModel = new ViewModelProvider(this, new ChatViewModelFactory(this))
                .get(MessagePollViewModel.class);
        sessionViewModel.statusLiveData.observe(this, needsRefresh -> scheduleRefresh(needsRefresh));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
    }

    /**
     * Only the "yanzP" tag has an effect: it posts "getInfo", which mainEventBus turns into
     * another user-info request. The "adId" branch does nothing.
     */
    @Override
    public void onSuccess(ApiResponse apiResponse, String tag) {
        if ("adId".equals(tag)) {

        }
        if ("yanzP".equals(tag)) {
            EventBus.getDefault().post(new MessageEvent("getInfo"));
        }
    }

    @Override
    public void onFail(String errorMsg) {
    }

    /**
     * Keeps the purchase on MyApp, then sends its token for verification; when one "payG" event
     * carries several purchases, MyApp ends up holding the last one.
     */
    void handlePurchase(Purchase purchase) {
        MyApp.getInstance().purchase = purchase;
        submitPurchase(purchase.getPurchaseToken());
    }

    /**
     * Runs on the main thread and tests the message against every string in turn; the strings
     * differ, so at most one branch runs per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent messageEvent) {
        if ("login_success".equals(messageEvent.getMessage())) {
            initMainContent();
        }
        if ("getInfo".equals(messageEvent.getMessage())) {
            requestUserInfo();
        }
        if ("xintiao".equals(messageEvent.getMessage())) {
            // Stored for sendHeartbeat, so the next heartbeat tick reports the latest channel and
            // status.
            sessionData = messageEvent.getData();
            sessionType = messageEvent.getType();
        }
        if ("adId".equals(messageEvent.getMessage())) {
            String adId = messageEvent.getData();
            // An empty or missing ID is not sent.
            if (ViewUtils.isNotEmpty(adId)) {
                Note adIdNote = new Note();
                adIdNote.text = adId;
                presenter.sendAdId(adIdNote);
            }
        }
        if ("call_incoming".equals(messageEvent.getMessage())) {
            presenter.getOfflineVideo(0);
        }
        if ("payG".equals(messageEvent.getMessage())) {
            try {
                // If the payload is not a List, or an element is not a Purchase, the exception is
                // caught and dropped: no purchase from the failing point onward is submitted.
                List<Purchase> list = (List<Purchase>) messageEvent.getPayload();
                for (final Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Each icon selects its page (iv1 to 0, iv2 to 1, iv3 to 2) and sets all three icon images to
     * that page's set. tv1 is bound to this method but matches no case.
     */
    @OnClick({R.id.iv1, R.id.tv1, R.id.iv2, R.id.iv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1: {
                pager.setCurrentItem(0);
                iv1.setImageResource(R.drawable.home_title_lODI);
                iv2.setImageResource(R.drawable.nobo_officialMsgMPuL);
                iv3.setImageResource(R.drawable.btn_nav_profile_normal);
                break;
            }
            case R.id.iv3: {
                pager.setCurrentItem(2);
                iv1.setImageResource(R.drawable.btn_nav_home_normal);
                iv2.setImageResource(R.drawable.nobo_officialMsgMPuL);
                iv3.setImageResource(R.drawable.ic_selected_profile);
                break;
            }
            case R.id.iv2: {
                pager.setCurrentItem(1);
                iv1.setImageResource(R.drawable.btn_nav_home_normal);
                iv2.setImageResource(R.drawable.topbar_bigbuffer_msg);
                iv3.setImageResource(R.drawable.btn_nav_profile_normal);
                break;
            }

        }
    }

    private void initMainContent() {
        // Set up once: a "login_success" that finds the timers running starts no second set.
        if (timer != null) return;
        // onResume skips its loads while this is still null, as it stays on the login-redirect
        // path.
        mainViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        mainViewModel.loadChatList();
        mTabPanel.setListener(this);
        // For these 3 seconds sessionHelper is null, and timerHandler's null check skips it.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSession();
            }
        }, 3000L);
        // Counts down and publishes the remaining time as hh:mm:ss every second
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    remainingSeconds--;
                    // Worked example for 43199 seconds: 43199/3600 = 11, 43199%3600/60 = 59 and
                    // 43199%60 = 59, giving "11:59:59".
                    String hh = new DecimalFormat("00").format(remainingSeconds / 3600);
                    String mm = new DecimalFormat("00").format((remainingSeconds % 3600 / 60));
                    String ss = new DecimalFormat("00").format(remainingSeconds % 60);
                    String timeString = new String(hh + ":" + mm + ":" + ss);
                    //时间
                    Message msg = new Message();
                    msg.obj = timeString;
                    // The task runs on the Timer's own thread, so the string is handed to
                    // timerHandler to reach the main thread.
                    timerHandler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        };
        timer = new Timer();
        // Fires at once, then every 1000 ms at a fixed rate; onDestroy cancels it.
        timer.scheduleAtFixedRate(task, 0, 1000);
        // Needs mainViewModel, which is assigned above.
        observeViewModels();
        fragment1 = new Fragment1();
        fragment1.setMainActivity(this);
        fragment3 = new Fragment3();
        fragment4 = new Fragment4();
        fragments = new ArrayList<>();
        // Page order is fragment1, fragment4, fragment3. onClick, onTabSelected and onPageSelected
        // all rely on it.
        fragments.add(fragment1);
        fragments.add(fragment4);
        fragments.add(fragment3);
        adapter = new ChatPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // A limit of 3 covers every neighbour among three pages, so each page stays alive once it
        // has been created.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 is fragment3, which reloads its chats each time it is selected.
                if (position == 2) {
                    fragment3.refreshChats();
                }
            }
        });
        requestUserInfo();
        // Sends a heartbeat every 10 seconds and restarts itself when finished
        countDownTimer = new CountDownTimer(60 * 1000 * 4, 10 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendHeartbeat();
            }

            @Override
            public void onFinish() {
                // Checks the field rather than restarting unconditionally: onDestroy sets it to
                // null after cancelling, which ends the cycle of about 24 ten-second ticks per
                // 4-minute run.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timer != null) timer.cancel();
        if (task != null) task.cancel();
        if (sessionViewModel != null) sessionViewModel.stopPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedEvent event) {
        if (event.getType() == 2) {
            DialogUtils.setBusy(true);
        }
        if (event.getType() == 3) {
            //充值
            if (MyApp.getInstance().account.level < 3) {
                HashMap<String, String> host = (HashMap<String, String>) event.getPayload();
                ViewUtils.startActivity(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", host.get("name"));
                bundle.putString("head", host.get("head"));
                ViewUtils.startActivity(getActivity()
                        , RechargeDialog.class, bundle);
            }
        }
        if (event.getType() == 5) {
            DialogUtils.showCallInfo(this, (CallInfo) event.getPayload());
        }
        if (event.getType() == 6) {
            Prefs.getInstance().putString("CALL_DATA", "");
            mainViewModel.loadCallData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.getInstance().user != null) {
            requestUserInfo();
        }
        presenter.getConfig();
        if (mainViewModel != null) {
            mainViewModel.loadCallData();
            mainViewModel.loadMatchData();
        }
        // Clears the busy flag that a type-2 TypedEvent set.
        DialogUtils.setBusy(false);
        if (Constants.analyticsEnabled) {
            if (adPending) {
                // AdvertisingIdClient.getAdvertisingIdInfo must not be called on the main thread,
                // so it runs on a new thread. The ID comes back as an "adId" MessageEvent, which
                // mainEventBus uploads on the main thread; any failure is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EventBus.getDefault().post(new MessageEvent("adId", AdvertisingIdClient.getAdvertisingIdInfo
                                    (getActivity()).getId()));

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (GooglePlayServicesNotAvailableException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
        // The language request below needs a logged-in user.
        if (MyApp.getInstance().user == null)
            return;

        try {
            Map<String, Object> map = new HashMap<>();
            // Sends the device's language code, for example "en", under the "saltate" key.
            map.put("saltate", Locale.getDefault().getLanguage());
            presenter.getLanguage(map);
        } catch (Exception e) {
            ViewUtils.showToast(e.getMessage());
        }
    }

    /**
     * Sends an empty parameter map. It is called from initMainContent, from onResume and on the
     * "getInfo" event.
     */
    private void requestUserInfo() {
        Map<String, Object> map = new HashMap<>();
        presenter.getUserInfo(map);
    }

    @Override
    public void onTabSelected(int tab) {
        if (tab == 1) {
            pager.setCurrentItem(0);
        }
        if (tab == 2) {
            pager.setCurrentItem(1);
        }
        if (tab == 3) {
            pager.setCurrentItem(2);
        }
    }

    /**
     * The heartbeat sends an empty channel and status 1 until the first "xintiao" event replaces
     * them.
     */
    String sessionData = "";
    int sessionType = 1;

    void sendHeartbeat() {
        Defaults defaults = new Defaults();
        defaults.channel = sessionData;
        defaults.status = sessionType;
        defaults.limit = 10000;
        presenter.heartbeatV2(defaults);
    }

    /**
     * The token is built with expiresIn 0. runOnUiThread runs the call at once when already on the
     * main thread, as from mainEventBus, and posts it otherwise.
     */
    void submitPurchase(String purchaseToken) {
        Token token = new Token();
        token.value = purchaseToken;
        token.expiresIn = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.verifyPurchase(token);
            }
        });
    }

    /**
     * Created in initViews after content setup; onDestroy stops its polling.
     */
    private MessagePollViewModel sessionViewModel;

    private Timer timer;
    private TimerTask task;
    private ChatPagerAdapter adapter;

    private SessionHelper sessionHelper;

    /**
     * Called 3 s after content setup; from then on timerHandler passes it each countdown string.
     */
    private void startSession() {
        sessionHelper = new SessionHelper().attach(this);
        sessionHelper.start();
    }

    private void refreshSession() {
        sessionViewModel.refreshStatus();
    }

    /**
     * Only a false status schedules a refreshStatus 2 s later; a true status ends the loop until
     * the next false.
     */
    private void scheduleRefresh(Boolean needsRefresh) {
        if (!needsRefresh) {
            HandlerUtil.postDelayed(() -> refreshSession(), 2000L);
        }
    }

    /**
     * Receives callLiveData values and ignores null.
     */
    private void showNotice(CallInfo info) {
        if (info != null) {
            DialogUtils.showCallInfo(this, info);
        }
    }

    /**
     * Passes matchLiveData values to fragment4 (page 1), skipping null info and a fragment4 not
     * yet created.
     */
    private void forwardToFragment(CallInfo info) {
        if (info != null && fragment4 != null) {
            fragment4.setHostInfo(info);
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they receive values only while it
     * is active and are removed when it is destroyed.
     */
    private void observeViewModels() {
        mainViewModel.callLiveData.observe(this, info -> showNotice(info));
        mainViewModel.matchLiveData.observe(this, info -> forwardToFragment(info));
    }
}
