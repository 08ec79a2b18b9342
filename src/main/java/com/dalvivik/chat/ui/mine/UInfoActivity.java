/*
 * Shows the user's profile summary, which is avatar, nickname, balance and VIP badge, and links to
 * the edit, wallet, account, feedback, settings and VIP screens. refreshUserInfo reads the shared
 * account held by MyApp and runs on every resume and on each "uInfo" event. When no account is
 * loaded yet, it posts a "getInfo" event instead. ButterKnife binding must run first in initViews
 * so that the annotated fields are set before any refresh.
 */
package com.dalvivik.chat.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.AccActivity;
import com.dalvivik.chat.ui.FeedBActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.SettingActivity;
import com.dalvivik.chat.ui.UInfoEdActivity;
import com.dalvivik.chat.ui.WalletActivity;

import prefs.UserPrefs;

import response.ApiResponse;

import app.api.ApiPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.ViewUtils;

import contract.BoView;

public class UInfoActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.ivHead)
    ImageView head;
    @BindView(R.id.tvName)
    TextView name;
    @BindView(R.id.tvRemainSun)
    TextView balanceText;
    /**
     * This field has no binding annotation, so it is filled by findViewById in initViews rather
     * than by the binding class.
     */
    ImageView vipBadge;
    @BindView(R.id.vip_container)
    RelativeLayout mVipContainer;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only "uInfo" messages trigger a refresh; others are ignored.
        if("uInfo".equals(event.getMessage())){
            refreshUserInfo();
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // The presenter is attached here, but its success, failure and loading callbacks below do
        // nothing.
        presenter = new ApiPresenter();
        presenter.attachView(this);

        vipBadge=findViewById(R.id.ivVip);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    void refreshUserInfo() {
        // If the account is null, the views keep their old content and a "getInfo" event is posted
        // instead.
        if (MyApp.getInstance().account!=null) {
            // The number is turned into a String because setText with an int would be treated as a
            // resource id.
            balanceText.setText(MyApp.getInstance().account.balance +"");
            ViewUtils.setText(name,MyApp.getInstance().account.nickname);
            Glide.with(this).load(MyApp.getInstance().account.avatar).apply(MyApp.getInstance().requestOptions).into(head);
            if (UserPrefs.getInstance().isVip()) {
                vipBadge.setImageResource(R.mipmap.icon_vip_small);
            } else {
                vipBadge.setImageResource(R.mipmap.icon_unvip_small);
            }
        }else {
            EventBus.getDefault().post(new MessageEvent("getInfo"));
        }

        // This runs whether or not the account exists. The VIP entry is shown only to non-VIP
        // users, and tapping it opens BecomeVipActivity.
        if (!UserPrefs.getInstance().isVip()) {
            mVipContainer.setVisibility(View.VISIBLE);
        }else {
            mVipContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ApiResponse data, String from) {

    }

    @Override
    public void onFail(String error) {

    }

    @OnClick({R.id.ivBack, R.id.ivEd, R.id.llWallet, R.id.llAcc, R.id.llFB, R.id.llSet, R.id.vip_container})
    public void onClick(View view) {
        // Each listed id opens its own screen or closes this one. These ids must match the ones
        // the binding class attaches listeners to.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivEd:
                ViewUtils.startActivity(getActivity(),UInfoEdActivity.class);
                break;
            case R.id.llWallet:
                ViewUtils.startActivity(getActivity(),WalletActivity.class);
                break;
            case R.id.llAcc:
                ViewUtils.startActivity(getActivity(),AccActivity.class);
                break;
            case R.id.llFB:
                ViewUtils.startActivity(getActivity(),FeedBActivity.class);
                break;
            case R.id.llSet:
                ViewUtils.startActivity(getActivity(),SettingActivity.class);
                break;
            case R.id.vip_container:
                BecomeVipActivity.start(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume shows changes made in the screens opened from here once the
        // user returns.
        refreshUserInfo();
    }

    @Override
    public void showError(String message) {
        ViewUtils.showToast(getActivity(),message);
    }
}
