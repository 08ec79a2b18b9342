/*
 * Runs a one-to-one chat with another user whose id, name and avatar arrive as intent extras.
 * initViews binds views, attaches an ApiPresenter and starts a refresh that empties the list and
 * asks for history and the partner's profile. Replies return through onSuccess, keyed by method
 * name, and fill the shared messages list, the userInfo profile and the giftList cache. Sent text
 * and gifts arrive as MessageEvents on the EventBus and are appended to the same list. The more,
 * call, gift and host-notify paths read userInfo, so they do nothing until the profile has loaded.
 */
package com.dalvivik.chat.ui.message;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.dalvivik.chat.R;

import com.google.gson.Gson;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.WalletActivity;
import com.dalvivik.chat.ui.adapter.MsgAdapter;
import com.dalvivik.chat.ui.adapter.RepAdapter;
import com.dalvivik.chat.ui.mine.BecomeVipActivity;
import com.dalvivik.chat.ui.view.GifDialog;
import com.dalvivik.chat.ui.view.InputDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.RefreshHandler;

import app.model.CallInfo;
import app.model.ChatHistory;
import app.model.ChatMessage;
import app.model.Contract;
import app.model.Counter;
import app.model.HostInfo;
import app.model.Item;
import app.model.Settings2;
import app.model.Tree;

import contract.BoView;

import response.ApiResponse;

import org.greenrobot.eventbus.ThreadMode;

import prefs.UserPrefs;

import app.api.ApiPresenter;

import refresh.RefreshContainer;

import tools.ClickUtils;
import tools.HandlerUtil;

public class ChatActivity extends BaseMvpActivity<ApiPresenter> implements BoView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshContainer refreshLayout;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.msg)
    EditText messageInput;
    /**
     * Partner profile from the "boinfo" reply. It stays null until then, and every path that reads
     * it without a null check is reached only after one.
     */
    Settings2 userInfo;
    MsgAdapter msgAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Backing list for msgAdapter. It is changed in place (clear, addAll, add), so the adapter
     * keeps the same reference, and each change is followed by notifyDataSetChanged.
     */
    List<ChatMessage> messages = new ArrayList<>();
    String chatUserId, headUrl;
    private LinearLayout hintLayout;
    private RelativeLayout vipEntryLayout;
    private LinearLayout inputLayout;

    /**
     * One map reused for the history, clear, profile, follow and unfollow requests. It holds only
     * the partner id, under "pernik".
     */
    Map<String, Object> requestParams = new HashMap<>();


    /**
     * Cache filled by the "gifts" reply. null means the list has not been fetched yet, so
     * showGiftDialog requests it first.
     */
    public Tree giftList;
    /**
     * Set to the server's freeCount minus one on each history load and shown in the hint after a
     * send. Sends do not change it: with freeCount 3 the hint reads 3 after load, then 2 after
     * every send until the next load.
     */
    private int freeMessageCount;

    /**
     * Order matters: the report dialog's selected position indexes this list, and the chosen
     * string is sent as "slote".
     */
    List<String> reportReasons = Arrays.asList("Pornographic vulgarity", "Hate speech", "Advertising", "Nauseating", "Illegal", "Other");

    @Override
    public void initViews() {
        // Must run before any bound field below is touched. It fills title, recyclerView,
        // refreshLayout, more and messageInput.
        ButterKnife.bind(this);

        presenter = new ApiPresenter();
        presenter.attachView(this);

        // Hint, VIP entry and input bar, whose visibility the history reply switches. The VIP
        // entry gets this activity as its listener here because @OnClick does not list its id.
        hintLayout = findViewById(R.id.chat_container1);
        vipEntryLayout = findViewById(R.id.chat_container2);
        vipEntryLayout.setOnClickListener(this);
        inputLayout = findViewById(R.id.chat_container3);

        headUrl = getIntent().getStringExtra("head");
        String name = getIntent().getStringExtra("name");
        chatUserId = getIntent().getStringExtra("id");
        requestParams.put("pernik", chatUserId);

        title.setText(name);


        ViewUtils.addClickEffect(more);

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        MaterialHeader header = new MaterialHeader(getActivity());

        refreshLayout.setHeader(header);
        refreshLayout.setFooter(new ClassicsFooter(getActivity()));

        // Emptying the list first clears the screen before reloadChat's replies fill it again.
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(RefreshContainer refreshLayout) {
                messages.clear();
                msgAdapter.notifyDataSetChanged();

                reloadChat();
            }
        });

        // Only pull-down refresh is used; older messages are never paged in.
        refreshLayout.setLoadMoreEnabled(false);

        // The adapter exists before startRefresh below, because the refresh handler calls
        // msgAdapter.notifyDataSetChanged.
        msgAdapter = new MsgAdapter(this, messages);
        msgAdapter.setOtherHeadUrl(headUrl);
        recyclerView.setAdapter(msgAdapter);

        refreshLayout.startRefresh();
        presenter.getBoInfo(requestParams);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_chat;
    }

    @Override
    public void showLoading() {
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * Each branch tests its own method string, so only the matching branch runs. getData is cast
     * to the type the request of that name returns.
     */
    @Override
    public void onSuccess(ApiResponse res, String method) {

        if ("gifts".equals(method)) {
            // The gift list is cached and showGiftDialog runs again, so the gift dialog that
            // first triggered the request now opens.
            giftList = (Tree) res.getData();

            showGiftDialog();
        }

        if ("histroyMsg".equals(method)) {
            ChatHistory chatMessages = (ChatHistory) res.getData();
            // A null body or a null message list leaves the shown messages unchanged.
            if (chatMessages == null) {
                return;
            }


            if (chatMessages.messages == null) return;


            // Replacing rather than appending matters because onResume, onEvent and reloadChat all
            // request history, and a repeat reply must not duplicate rows.
            messages.clear();
            // The reply order is flipped so its first entry ends up at the bottom. For example [c,
            // b, a] becomes [a, b, c], and the scroll below goes to index 2.
            Collections.reverse(chatMessages.messages);
            messages.addAll(chatMessages.messages);

            msgAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(msgAdapter.getItemCount() - 1);


            // For example: non-VIP with restrictCount 0 and freeCount 0 locks the chat; freeCount
            // 1 or any nonzero restrictCount shows the input bar. VIP users always get the input
            // bar.
            boolean isVIP = UserPrefs.getInstance().isVip();
            int restrictCount = chatMessages.restrictCount;
            int freeCount = chatMessages.freeCount;
            // Non-VIP users without free messages left see the VIP entry instead of the input bar
            if (!isVIP && restrictCount == 0 && freeCount <= 0) {
                vipEntryLayout.setBackgroundColor(Color.parseColor("#FF7E74"));
                hintLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the bar's space in the layout while it is
                // hidden.
                inputLayout.setVisibility(View.INVISIBLE);
            } else {
                hintLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
            }
            if (messageInput != null) {
                // This hint shows the raw freeCount, while freeMessageCount keeps one less for the
                // hint after the next send.
                messageInput.setHint("You have " + chatMessages.freeCount + " free messages");
            }
            this.freeMessageCount = freeCount - 1;
        }
        if ("sendMsg".equals(method)) {
        }

        if ("boinfo".equals(method)) {
            Settings2 userInfo = (Settings2) res.getData();
            if (userInfo != null) {
                this.userInfo = userInfo;
                Log.d("TAG", "onSuccess: " + this.userInfo.avatar + ",name" + this.userInfo.nickname + ",id" + this.userInfo.uid + ",code" + this.userInfo.countryCode);
            }
        }
        if ("follow".equals(method)) {
            ViewUtils.toast(getActivity(), "Follow Success");
            // followed works as the follow flag (1 following, 0 not). The more dialog and the
            // follow button read it.
            userInfo.followed = 1;
        }
        if ("unfollow".equals(method)) {
            ViewUtils.toast(getActivity(), "Unfollow Success");
            userInfo.followed = 0;
        }
        if ("block".equals(method)) {
            // The local flag flips on success, matching the opposite "dino" value that toggleBlock
            // sent.
            if (userInfo.blocked == 1) {
                userInfo.blocked = 0;
                ViewUtils.toast(getActivity(), "UnBlock Success");
            } else {
                userInfo.blocked = 1;
                ViewUtils.toast(getActivity(), "Block Success");
            }
        }
        if ("report".equals(method)) {
            ViewUtils.toast(getActivity(), "Report Success");
        }
    }

    /**
     * Sends the opposite of the current blocked value. userInfo must be loaded; onClick only opens the
     * more dialog when it is.
     */
    void toggleBlock() {
        Map<String, Object> param = new HashMap<>();
        param.put("pernik", chatUserId);

        // blocked 1 sends dino 0; any other value sends 1.
        if (userInfo.blocked == 1) {
            param.put("dino", 0);
        } else {
            param.put("dino", 1);
        }

        presenter.blockUser(param);
    }

    /**
     * Bottom dialog offering follow, block and report. userInfo must be non-null, since its labels
     * and actions read the flags directly. Returns the dialog already shown.
     */
    public Dialog showMoreDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bo_more, null);
        final Dialog dialog = ViewUtils.createDialog(getActivity(), dialogView, Gravity.BOTTOM);
        TextView cancel = dialogView.findViewById(R.id.cancle_tv);
        View close = dialogView.findViewById(R.id.cancle);
        TextView block = dialogView.findViewById(R.id.b_tv);
        TextView report = dialogView.findViewById(R.id.r_tv);
        TextView follow = dialogView.findViewById(R.id.f_tv);

        ViewUtils.addClickEffect(follow);

        cancel.setOnClickListener(v -> dialog.dismiss());

        // The labels keep the layout's default text unless the flag equals 1.
        if (userInfo.blocked == 1) {
            block.setText("Unblock");
        }

        if (userInfo.followed == 1) {
            follow.setText("UnFollow");
        }


        close.setOnClickListener(v -> dialog.dismiss());

        report.setOnClickListener(v -> {
            dialog.dismiss();
            this.showReportDialog();
        });
        block.setOnClickListener(v -> {

            // The block label is not refreshed here; the next time the dialog opens, it reads the
            // flag that the "block" reply flipped.
            toggleBlock();
            dialog.dismiss();
        });

        follow.setOnClickListener(v -> {

            dialog.dismiss();
            // followed 0 sends follow; any other value sends unfollow.
            if (userInfo.followed == 0) {
                presenter.follow(requestParams);
            } else {
                presenter.unfollow(requestParams);
            }
        });

        // The dialog's window gets its content and a transparent background (color 0) after show.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(dialogView);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Sends three requests in this order, all with the same partner-id map. Their replies are
     * handled independently in onSuccess.
     */
    void reloadChat() {
        presenter.clearMessages(requestParams);
        presenter.getHistoryMessages(requestParams);

        presenter.getBoInfo(requestParams);
    }


    void requestGifts() {

        // value 0 is the only setting sent. The "gifts" reply stores the result and calls
        // showGiftDialog again.
        Counter param = new Counter();

        param.value = 0;

        this.presenter.getGifts(param);
    }

    /**
     * Bottom dialog listing reportReasons. Submit sends the selected reason under "slote" and the
     * partner id under "misprize".
     */
    public Dialog showReportDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_report, null);
        final Dialog dialog = ViewUtils.createDialog(getActivity(), dialogView, Gravity.BOTTOM);
        View close = dialogView.findViewById(R.id.cancle);
        View submit = dialogView.findViewById(R.id.sub);


        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,
                false
        );

        recyclerView.setLayoutManager(linearLayoutManager);

        RepAdapter repAdapter = new RepAdapter(reportReasons);
        recyclerView.setAdapter(repAdapter);


        close.setOnClickListener(v -> dialog.dismiss());

        submit.setOnClickListener(v -> {

            int selectPosition = repAdapter.getSelectedPosition();
            // With no selection (-1) submit does nothing, and the dialog stays open.
            if (selectPosition == -1) return;


            dialog.dismiss();

            Map<String, Object> param = new HashMap<>();

            param.put("misprize", chatUserId);

            // Reads the same selected index that was just checked against -1.
            String reportReason = reportReasons.get(repAdapter.getSelectedPosition());

            param.put("slote", reportReason);


            presenter.report(param);
        });

        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(dialogView);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Handles three kinds of MessageEvent on the main thread. "msg_in" mirrors text into the
     * input. "msg_end" clears the input and sends the text as type 1. "chatgift" only appends a
     * gift row locally. onEvent also subscribes to MessageEvent, so both methods receive each such
     * post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent event) {

        if ("msg_in".equals(event.getMessage())) {
            this.messageInput.setText(event.getData());
        }

        if ("msg_end".equals(event.getMessage())) {
            this.messageInput.setText("");
            appendMessage(event.getData(), 1);
        }

        if ("chatgift".equals(event.getMessage())) {
            Item gift = (Item) event.getPayload();
            ChatMessage chatMessage = new ChatMessage();
            // Type 21 with content "gift" marks a gift row; extra carries the gift's icon and
            // name.
            chatMessage.type = 21;
            chatMessage.content = "gift";
            // Marks the row as sent by the signed-in user.
            chatMessage.senderId = String.valueOf(MyApp.getInstance().user.profile.id);
            Contract giftExtra = new Contract();
            giftExtra.giftIcon = gift.icon;
            giftExtra.giftName = gift.name;
            chatMessage.extra = giftExtra;

            messages.add(chatMessage);
            msgAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(msgAdapter.getItemCount() - 1);

        }
    }

    /**
     * Builds two objects: a display copy added to the list at once, and an outgoing copy with
     * receiver and timestamp for the presenter. The row is shown whether or not the send later
     * succeeds.
     */
    void appendMessage(String msgText, int type) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = type;
        chatMessage.content = msgText;
        chatMessage.senderId = String.valueOf(MyApp.getInstance().user.profile.id);

        messages.add(chatMessage);
        msgAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(msgAdapter.getItemCount() - 1);


        ChatMessage message = new ChatMessage();

        message.content = msgText;
        message.type = type;
        message.receiver = chatUserId;
        // Epoch milliseconds at send time.
        message.timestamp = System.currentTimeMillis();

        presenter.sendMessage(message);

        scheduleHostNotify();

        if (messageInput != null) {
            // Shows freeMessageCount as set by the last history load.
            messageInput.setHint("You have " + freeMessageCount + " free messages");
        }
    }


    /**
     * Once true it stays true for this activity, so later sends return after the saved-list scan.
     */
    private boolean hostNotified = false;

    // Once per host uid, posts a host call event a few seconds after the first message
    private void scheduleHostNotify() {

        // Users with a level above 0 never trigger the host event.
        if (UserPrefs.getInstance().getLevel() > 0) {
            return;
        }
        // The host's details come from the profile: without it a later message tries again.
        if (userInfo == null) return;

        List<String> sendHostChatUidList = UserPrefs.getInstance().getSentHostChatUids();
        // Marks the host as already notified when the partner id is in the saved list.
        for (String sendHostChatUid : sendHostChatUidList) {

            if (sendHostChatUid.equals(chatUserId)) {
                hostNotified = true;
            }
        }

        if (hostNotified) {
            return;
        }

        // Set before the CallInfo is built, so this method schedules at most one post per
        // activity.
        hostNotified = true;

        ArrayList<String> updatedSendHostChatUidList = new ArrayList<>();

        final CallInfo callInfo = new CallInfo();
        callInfo.realHost = true;
        callInfo.hostInfo = new HostInfo();

        callInfo.hostInfo.chatPrice = userInfo.zoom;
        callInfo.hostInfo.countryCode = userInfo.countryCode;
        callInfo.hostInfo.name = userInfo.nickname;
        // age must hold a decimal integer, or parseInt throws and the uid list below is not
        // saved.
        callInfo.hostInfo.age = Integer.parseInt(userInfo.age);
        callInfo.hostInfo.uid = userInfo.uid;
        callInfo.hostInfo.head = userInfo.avatar;

        // Copies the saved uids, appends this host's uid and writes the whole list back.
        updatedSendHostChatUidList.addAll(sendHostChatUidList);
        updatedSendHostChatUidList.add(userInfo.uid);

        UserPrefs.getInstance().setSentHostChatUids(updatedSendHostChatUidList);

        // Fires 3000 ms later. The runnable calls a static method and captures only callInfo, not
        // the activity.
        HandlerUtil.postDelayed(() -> {
            ChatActivity.postHostEvent(callInfo);
        }, 3000L);
    }

    private static void postHostEvent(CallInfo callInfo) {
        EventBus.getDefault().post(new TypedEvent(5, callInfo));
    }

    /**
     * R.id.chat_container2 is absent here; it reaches onClick through setOnClickListener(this) in initViews.
     */
    @OnClick({R.id.sxt, R.id.back, R.id.liwu, R.id.msg_v, R.id.more})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The more dialog reads userInfo, so the tap is ignored until the profile has loaded.
            case R.id.more:

                if (userInfo == null) return;

                this.showMoreDialog();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.liwu:
                // With no cached gift list, the first tap only fetches it, and the dialog opens
                // when the "gifts" reply arrives.
                showGiftDialog();
                break;
            case R.id.sxt:


                if (ClickUtils.isFastClick(R.id.sxt)) return;


                if (userInfo == null) return;

                // The balance must cover zoom. For example, balance 50 and zoom 60 shows the
                // low-balance toast and opens the wallet; equal values continue to the call
                // screen.
                if (MyApp.getInstance().account.balance < userInfo.zoom) {
                    ViewUtils.toast(getActivity(), getString(R.string.tip_balance_low));
                    ViewUtils.startActivity(getActivity(), WalletActivity.class);
                    return;
                }

                Bundle bundle = new Bundle();

                // The first photo's url is preferred as the call image, with the avatar field as
                // the fallback.
                if (userInfo.photos != null && userInfo.photos.size() > 0) {
                    bundle.putString("head", userInfo.photos.get(0).url);
                } else {
                    bundle.putString("head", userInfo.avatar);
                }

                bundle.putString("name", userInfo.nickname);
                bundle.putString("id", chatUserId);
                // "code" is forwarded unchanged from this activity's own intent.
                bundle.putString("code", getIntent().getStringExtra("code"));
                ViewUtils.startActivityWithBundle(getActivity(), CallWaitActivity.class, bundle);

                break;
            case R.id.msg_v:
                Bundle b = new Bundle();

                // The current input text is passed, so the input screen starts from it; "chat_msg"
                // tags the request.
                b.putString("msg", messageInput.getText().toString());
                b.putString("type", "chat_msg");
                ViewUtils.startActivityWithBundle(getActivity(), InputDialog.class, b);

                break;

            case R.id.chat_container2: {
                // Acts only in the locked state, when the history reply made the hint visible.
                if (hintLayout.getVisibility() != View.VISIBLE) {
                    break;
                }

                // The fast-click check is keyed by the chat_container1 id, not by the clicked
                // view's id.
                if (ClickUtils.isFastClick(R.id.chat_container1)) {
                    break;
                }

                BecomeVipActivity.start(this);

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ViewUtils.toast(getActivity(), msg);
    }

    /**
     * A MessageEvent of type 1 reloads history, and the history branch replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {

        if (message.getType() == 1) {
            presenter.getHistoryMessages(requestParams);
        }

    }

    /**
     * History is requested on every resume, so the chat shows current messages when the user
     * returns to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getHistoryMessages(requestParams);
    }

    void showGiftDialog() {

        // The first call only requests the gifts; the "gifts" reply calls this method again with
        // the cache filled.
        if (giftList == null) {
            requestGifts();
            return;
        }

        // An empty gift list or a missing profile makes the tap do nothing, without any message.
        if (giftList.gifts == null || giftList.gifts.size() == 0) return;

        if (userInfo == null) return;

        Bundle b = new Bundle();

        // The whole gift list is serialized with Gson into the bundle, along with the partner's
        // uid and nickname and fromType 0.
        b.putString("gift", new Gson().toJson(giftList));
        b.putString("id", userInfo.uid);
        b.putInt("fromType", 0);

        b.putString("name", userInfo.nickname);


        ViewUtils.startActivityWithBundle(getActivity(), GifDialog.class, b);
    }
}
