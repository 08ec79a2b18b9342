/*
 * Shows another user's profile screen and lets the viewer follow, chat, call, block or report that
 * user. initViews binds the views, shows the name, avatar and country icon from the launching
 * intent, and calls loadData, which sends three presenter requests keyed on the shared params map.
 * Replies arrive in onSuccess by checkcode: a "boinfo" reply stores boInfo and bindUserInfo
 * redraws the profile from it, while the video and gift replies fill their own sections. Follow,
 * block and report requests also go through the presenter, and their replies update boInfo's flags
 * and icons in onSuccess. An EventBus "goPhoto" message opens the photo screen too.
 */
package com.dalvivik.chat.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.adapter.GiftShowAdapter;
import com.dalvivik.chat.ui.adapter.PAdapter;
import com.dalvivik.chat.ui.adapter.RepAdapter;
import com.dalvivik.chat.ui.message.ChatActivity;

import app.api.ApiPresenter;
import app.model.Batch;
import app.model.GiftListResponse;
import app.model.Settings2;

import transform.RoundTransform;

import response.ApiResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import tools.ClickUtils;

import util.ViewUtils;

import contract.BoView;

public class BoActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.head)
    ImageView head;
    
    @BindView(R.id.s_head)
    ImageView smallHead;

    @BindView(R.id.name)
    TextView name;
    
    @BindView(R.id.online)
    ImageView online;
    @BindView(R.id.online_t)
    TextView online_t;

    @BindView(R.id.city)
    ImageView city;
    @BindView(R.id.city_t)
    TextView city_t;
    
    
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.age)
    TextView age;
    
    @BindView(R.id.caozuo)
    ImageView moreButton;
    @BindView(R.id.follow)
    ImageView follow;
    
    
    @BindView(R.id.recyclerView)
    RecyclerView photoList;
    @BindView(R.id.recyclerView2)
    RecyclerView videoList;
    @BindView(R.id.recyclerView3)
    RecyclerView giftList;
    
    @BindView(R.id.no_p)
    View noPhotos;
    @BindView(R.id.t1)
    View videosTitle;
    @BindView(R.id.t2)
    View giftsTitle;
    
    @BindView(R.id.call1)
    TextView callLabel;
    @BindView(R.id.call2)
    TextView callPrice;
    
    @BindView(R.id.city_ll)
    View city_ll;
    
    RequestOptions requestOptions = new RequestOptions();

    /**
     * Request body reused by follow, unfollow and the three loadData requests; it holds only
     * "pernik" mapped to userId, which initViews puts in before loadData runs.
     */
    Map<String, Object> params = new HashMap<>();
    String userId;

    /**
     * Null until a non-null "boinfo" reply arrives; onSuccess later flips its followed and blocked
     * flags in place, so the next follow or block tap sends the opposite request.
     */
    Settings2 boInfo;

    /**
     * Set only by a "getVideo" reply with at least one video; openVideos does nothing while it is
     * null.
     */
    Batch videoResponse;

    GiftShowAdapter giftAdapter;

    /**
     * Report choices in display order; submit sends the text at the adapter's selected index, so
     * index 2 sends "Advertising".
     */
    List<String> reportReasons = Arrays.asList("Pornographic vulgarity",
            "Hate speech", "Advertising", "Nauseating", "Illegal", "Other");

    @Override
    public int getLayoutId() {
        return R.layout.activity_bo;
    }

    /**
     * Order matters: views are bound first so the fields exist, the presenter is attached before
     * loadData sends requests, and userId goes into params before loadData reads it. The intent's
     * head and name show at once and are replaced once boInfo arrives.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        String head = getIntent().getStringExtra("head");
        String name = getIntent().getStringExtra("name");
        String countryCode = getIntent().getStringExtra("code");
        userId = getIntent().getStringExtra("id");

        params.put("pernik", userId);

        this.name.setText(name);

        // The round transform is set once here and reused for smallHead in bindUserInfo.
        requestOptions.transform(new RoundTransform(getActivity(), 8));
        Glide.with(this).load(head).into((this.head));
        Glide.with(this).load(head).apply(requestOptions).into((this.smallHead));

        // With no country code the whole city row is hidden; otherwise its icon is loaded from a
        // url built from the code.
        if(ViewUtils.isEmpty(countryCode)) {
            ViewUtils.hide(city_ll);
        }
        else {
            ViewUtils.show(city_ll);
            Glide.with(this).asBitmap().load(ViewUtils.getCityIconUrl(countryCode)).apply(MyApp.getInstance().requestOptions).into((this.city));
        }
        
        // Photos and videos lay out five per row and gifts four per row.
        photoList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        videoList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        giftList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        loadData();
    }

    /**
     * The ids listed here match the seven views the binding class wires to this method.
     */
    @OnClick({R.id.back, R.id.follow, R.id.tt, R.id.caozuo, R.id.t1, R.id.msg, R.id.call_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.caozuo:
                showMoreDialog();
                break;

            case R.id.follow:
                if(boInfo == null) {
                    return;
                }
                // A followed value of 0 sends follow and any other value sends unfollow. The flag and
                // the icon change only when the reply reaches onSuccess.
                if(boInfo.followed == 0) {
                    presenter.follow(params);
                }
                else {
                    presenter.unfollow(params);
                }
                break;

            case R.id.tt:
                openPhotos();
                break;

            case R.id.t1:
                openVideos();
                break;

            case R.id.msg:
                // Chat and call need boInfo for the avatar and nickname, so taps before the
                // "boinfo" reply do nothing.
                if(boInfo == null) {
                    return;
                }
                Bundle chatExtras = new Bundle();
                // Chat uses the first photo's url as the avatar and falls back to avatar. The ""
                // + concatenation turns a null value into the text "null".
                if(boInfo.photos != null && boInfo.photos.size() > 0) {
                    chatExtras.putString("head", "" + boInfo.photos.get(0).url);
                }
                else {
                    chatExtras.putString("head", "" + boInfo.avatar);
                }
                chatExtras.putString("name", "" + boInfo.nickname);
                chatExtras.putString("id", userId);
                // A missing code extra passes through safeString here, while the call branch below
                // passes the raw extra.
                chatExtras.putString("code", ViewUtils.safeString(getIntent().getStringExtra("code")));
                ViewUtils.startActivity(getActivity(), ChatActivity.class, chatExtras);
                break;

            case R.id.call_ll:
                // Rapid repeat taps on the call row return here before any balance check or
                // navigation.
                if(ClickUtils.isFastClick(R.id.call_ll)) {
                    return;
                }

                if(boInfo == null){
                    return;
                }
                // The balance must be at least the per-minute price zoom, the same value shown in
                // callPrice. An equal balance passes.
                if(MyApp.getInstance().account.balance < boInfo.zoom){
                    // For example, a balance of 30 against a zoom of 40 stops here with a toast
                    // and opens the wallet screen instead of the call.
                    ViewUtils.showToast(getActivity(),getString(R.string.tip_balance_low));
                    ViewUtils.startActivity(getActivity(),WalletActivity.class);
                    return;
                }
                Bundle callExtras = new Bundle();
                // These values go in without the "" + prefix, so a null field stays null in this
                // bundle.
                if(boInfo.photos != null && boInfo.photos.size() > 0) {
                    callExtras.putString("head", boInfo.photos.get(0).url);
                }
                else {
                    callExtras.putString("head", boInfo.avatar);
                }
                callExtras.putString("name", boInfo.nickname);
                callExtras.putString("id", userId);
                callExtras.putString("code", getIntent().getStringExtra("code"));
                ViewUtils.startActivity(getActivity(), CallWaitActivity.class, callExtras);
                break;
        }
    }

    /**
     * Replies come back through onSuccess as "boinfo", "getHGift" and "getVideo".
     */
    void loadData() {
        // onSuccess handles each checkcode on its own, so the video and gift sections are drawn
        // without waiting for boInfo.
        presenter.getBoInfo(params);
        presenter.getHostGifts(params);
        presenter.getVideo(params);
    }

    
    /**
     * Opens only when photos is non-empty, and passes the whole boInfo as JSON.
     */
    void openPhotos() {
        if(boInfo != null && boInfo.photos != null && boInfo.photos.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("name", boInfo.nickname);
            // PhotoActivity gets the full profile as Gson JSON under "userInfo", while openVideos
            // sends video data under "userVideoListResponse" to the same screen.
            bundle.putString("userInfo", new Gson().toJson(boInfo));
            ViewUtils.startActivity(getActivity(), PhotoActivity.class, bundle);
        }
    }

    /**
     * Opens only once a "getVideo" reply has brought videos, and passes them as Batch JSON.
     */
    void openVideos() {
        if(boInfo != null && videoResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", boInfo.nickname);
            // The JSON is a String stored through putSerializable, so the receiver reads a String
            // under this key.
            bundle.putSerializable("userVideoListResponse", new Gson().toJson(videoResponse));
            ViewUtils.startActivity(getActivity(), PhotoActivity.class, bundle);
        }
    }

    /**
     * Redraws the profile from boInfo after each non-null "boinfo" reply and returns at once while
     * boInfo is null.
     */
    void bindUserInfo() {
        if(boInfo == null) return;

        // The name view gets the nickname, a comma, then the age.
        ViewUtils.setNameAndAge(name,boInfo.nickname + "," + boInfo.age);

        city_t.setText(boInfo.countryCode);
        age.setText(boInfo.age);

        // A gender value of 1 picks the first icon, and every other value picks the second.
        sex.setImageResource(boInfo.gender == 1 ? R.mipmap.ic_sex_male : R.mipmap.ic_sex_female);

        // When photos is non-empty, the later loads below replace these images in the same
        // targets.
        Glide.with(this).load(boInfo.avatar).into((head));
        Glide.with(this).load(boInfo.avatar).apply(requestOptions).into((smallHead));

        // follow and moreButton are shown here, so both appear once a profile has been bound.
        ViewUtils.show(follow, moreButton);
        // This icon pair must stay in step with the follow and unfollow branches of onSuccess.
        if(boInfo.followed == 0) {
            follow.setImageResource(R.mipmap.ic_follow);
        }
        else {
            follow.setImageResource(R.mipmap.ic_followed);
        }

        // The price text is zoom followed by "/min", so 40 shows "40/min".
        callPrice.setText(boInfo.zoom + "/min");

        // 0 = offline, 1 = online, anything else = busy
        switch (boInfo.onlineStatus) {
            case 0:
                online.setBackgroundResource(R.drawable.status_offline);
                online_t.setText("Offline");

                callLabel.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(getActivity(), R.mipmap.ic_call_offline),null,null,null);
                break;
            case 1:
                online.setBackgroundResource(R.drawable.status_online);
                online_t.setText("Online");

                callLabel.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(getActivity(), R.mipmap.ic_call_online),null,null,null);
                break;
            // Busy reuses the offline call icon, so the call row shows the online icon only for
            // status 1.
            default:
                online.setBackgroundResource(R.drawable.status_busy);
                online_t.setText("Busy");

                callLabel.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(getActivity(), R.mipmap.ic_call_offline),null,null,null);
                break;
        }

        if(boInfo.photos != null && boInfo.photos.size() > 0) {
            ViewUtils.show(photoList);
            ViewUtils.hide(noPhotos);

            // Photos and videos share PAdapter, told apart by the last argument: 0 here and 1 in
            // the getVideo branch of onSuccess.
            PAdapter paAdapter = new PAdapter(getActivity(), boInfo.photos, 0);
            photoList.setAdapter(paAdapter);

            Glide.with(this).load(boInfo.photos.get(0).url).into(head);
            Glide.with(this).load(boInfo.photos.get(0).url).apply(requestOptions).into(smallHead);
        }
        else {
            ViewUtils.hide(photoList);
            ViewUtils.show(noPhotos);
        }
    }

    /**
     * Expects boInfo to be loaded. A blocked value of 1 sends dino 0, and anything else sends 1. A
     * fresh map keeps "dino" out of the shared params.
     */
    void blockUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("pernik", userId);
        if(boInfo.blocked == 1) {
            params.put("dino", 0);
        }
        else {
            params.put("dino", 1);
        }
        // boInfo.blocked flips only when the "block" reply reaches onSuccess.
        presenter.blockUser(params);
    }

    /**
     * Reads boInfo.blocked, so it expects boInfo to be loaded.
     */
    public Dialog showMoreDialog() {
        // The view is inflated without a parent and, after show, is also set as the window's
        // content with a transparent window background.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bo_more, null);
        Dialog dialog = ViewUtils.showBottomDialog(getActivity(), v, Gravity.BOTTOM);

        TextView cancel = v.findViewById(R.id.cancle_tv);
        View close = v.findViewById(R.id.cancle);

        TextView block = v.findViewById(R.id.b_tv);
        TextView report = v.findViewById(R.id.r_tv);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The label changes only for blocked 1; otherwise it keeps the layout's own text.
        if(boInfo.blocked == 1) {
            block.setText("Unblock");
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showReportDialog();
            }
        });

        // The TypedEvent of type 1 with "uid" is posted for both block and unblock, since the
        // choice between them happens only inside blockUser; the dialog and this screen then
        // close.
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //屏蔽用户
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userId);
                EventBus.getDefault().post(new TypedEvent(1, map));
                blockUser();
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(v);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Bottom dialog listing reportReasons; submit does nothing while the adapter reports -1, that
     * is, before a reason is picked.
     */
    public Dialog showReportDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_report, null);
        Dialog dialog = ViewUtils.showBottomDialog(getActivity(), v, Gravity.BOTTOM);

        View close = v.findViewById(R.id.cancle);
        TextView submit = v.findViewById(R.id.sub);

        // The reason list is looked up inside the dialog view v, not the activity layout.
        RecyclerView reasonList = v.findViewById(R.id.recyclerView);
        reasonList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        RepAdapter repAdapter = new RepAdapter(reportReasons);
        reasonList.setAdapter(repAdapter);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(repAdapter.getSelectedPosition() == -1) {
                    return;
                }
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                // Report keys are "misprize" for userId and "slote" for the chosen reason text, in
                // a fresh map separate from params.
                params.put("misprize", userId);
                params.put("slote", reportReasons.get(repAdapter.getSelectedPosition()));
                presenter.report(params);
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(v);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Checks checkcode in separate if blocks, and the codes are distinct, so at most one branch
     * runs per reply. The follow, unfollow and block branches write to boInfo, and their requests
     * are only sent once it is set.
     */
    @Override
    public void onSuccess(ApiResponse response, String checkcode) {
        if ("boinfo".equals(checkcode)) {
            Settings2 boInfo = (Settings2)response.getData();
            // A null data object leaves the previous boInfo and views as they were.
            if(boInfo != null) {
                this.boInfo = boInfo;
                bindUserInfo();
            }
        }
        if("follow".equals(checkcode)) {
            ViewUtils.showToast(getActivity(),"Follow Success");
            // Updating followed here makes the next follow tap send the opposite request.
            boInfo.followed = 1;
            follow.setImageResource(R.mipmap.ic_followed);
        }
        if("unfollow".equals(checkcode)) {
            ViewUtils.showToast(getActivity(),"Unfollow Success");
            boInfo.followed = 0;
            follow.setImageResource(R.mipmap.ic_follow);
        }
        if ("getVideo".equals(checkcode)) {
            Batch videos = (Batch)response.getData();
            // A null or empty list hides both the list and its header videosTitle.
            if(videos != null && videos.videos != null && videos.videos.size() > 0) {
                // videoResponse is set only on a non-empty reply; a later empty reply hides the
                // list but keeps the earlier value for openVideos.
                videoResponse = videos;
                ViewUtils.show(videoList, videosTitle);

                PAdapter paAdapter = new PAdapter(getActivity(), videos.videos, 1);
                videoList.setAdapter(paAdapter);
            }
            else {
                ViewUtils.hide(videoList, videosTitle);
            }
        }
        
        if ("getHGift".equals(checkcode)) {
            GiftListResponse giftResponse = (GiftListResponse)response.getData();
            if(giftResponse != null && giftResponse.gifts != null && giftResponse.gifts.size() > 0) {
                ViewUtils.show(giftList, giftsTitle);

                // giftAdapter is replaced on each non-empty reply.
                giftAdapter = new GiftShowAdapter(getActivity(), giftResponse.gifts);
                giftList.setAdapter(giftAdapter);
            }
            else {
                ViewUtils.hide(giftList, giftsTitle);
            }
        }
        
        if ("block".equals(checkcode)) {
            // The reply carries no new state, so the flag is toggled locally, matching the dino
            // value blockUser chose.
            if(boInfo.blocked == 1) {
                boInfo.blocked = 0;
                ViewUtils.showToast(getActivity(),"UnBlock Success");
            }
            else {
                boInfo.blocked = 1;
                ViewUtils.showToast(getActivity(),"Block Success");
            }
        }

        if ("report".equals(checkcode)) {
            ViewUtils.showToast(getActivity(),"Report Success");
        }
    }

    /**
     * Failures are ignored: nothing is reset or shown.
     */
    @Override
    public void onFail(String val) {
        
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN; "goPhoto" opens photos through the same
     * checks as the photo tap, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent event) {
        if("goPhoto".equals(event.getMessage())) {
            openPhotos();
        }
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when it is not already showing, so repeated showLoading calls do
        // not stack.
        if (!getLoadingDialog(this).isShowing()) {
            getLoadingDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getLoadingDialog(this).dismiss();
    }

    @Override
    public void showError(String text) {
        ViewUtils.showToast(getActivity(), text);
    }
}
