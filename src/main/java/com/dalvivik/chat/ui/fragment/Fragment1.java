package com.dalvivik.chat.ui.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.WalletActivity;
import com.dalvivik.chat.ui.mine.UInfoActivity;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiPresenter;

import org.greenrobot.eventbus.ThreadMode;

import tools.HandlerUtil;

import util.ViewUtils;

import adapter.ChatPagerAdapter;

import contract.BoView;

import response.ApiResponse;

/**
 * Host page with three tabs, each backed by a child fragment in the view pager; tab indices 0 to 2
 * follow the order of pages.
 */
public class Fragment1 extends BaseFragment<ApiPresenter> implements BoView {
  @BindView(R.id.titleText)
  TextView g_tv;
  @BindView(R.id.avatarView)
  ImageView h_iv;
  @BindView(R.id.tab1Text)
  TextView tv1;
  @BindView(R.id.tab2Text)
  TextView tv2;
  @BindView(R.id.tab3Text)
  TextView tv3;
  @BindView(R.id.tab1Indicator)
  View v1;
  @BindView(R.id.tab2Indicator)
  View v2;
  @BindView(R.id.tab3Indicator)
  View v3;
  @BindView(R.id.viewPager)
  ViewPager vp11;
  MainActivity mainActivity;
  Fragment11 feedFragment;
  Fragment12 newFragment;
  Fragment13 followFragment;
  List<Fragment> pages;
  private ChatPagerAdapter pagerAdapter;

  void initPages() {
    // The header is filled from cached user info before the pages are built and stays unchanged if
    // none is loaded yet.
    loadUserInfo();
    feedFragment = new Fragment11();
    newFragment = new Fragment12();
    followFragment = new Fragment13();
    // This order fixes the page index that tab highlighting and tab clicks rely on.
    pages = new ArrayList<>();
    pages.add(feedFragment);
    pages.add(newFragment);
    pages.add(followFragment);
    pagerAdapter = new ChatPagerAdapter(getChildFragmentManager(), pages);
    // A limit of 3 covers all three pages, so switching tabs never tears one down.
    vp11.setOffscreenPageLimit(3);
    vp11.setAdapter(pagerAdapter);
    vp11.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
      @Override
      public void onPageSelected(int position) {
        // Every tab is first reset to the unselected look (hidden indicator, 18sp, text with 0x80
        // alpha), then only the one at position gets its indicator, 22sp and opaque text.
        // Positions outside 0 to 2 leave all tabs unselected.
        ViewUtils.hideAll(v1, v2, v3);
        tv1.setTextColor(0x80333333);
        tv2.setTextColor(0x80333333);
        tv3.setTextColor(0x80333333);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        switch (position) {
          case 0: {
            ViewUtils.show(v1);
            tv1.setTextColor(0xFF333333);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            break;
          }
          case 1: {
            ViewUtils.show(v2);
            tv2.setTextColor(0xFF333333);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            break;
          }
          case 2: {
            ViewUtils.show(v3);
            tv3.setTextColor(0xFF333333);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            break;
          }
        }
      }
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

      @Override
      public void onPageScrollStateChanged(int state) {}
    });
  }


  void loadUserInfo(){
    if(MyApp.getInstance().account != null){
      // Concatenation always yields a String; a null nickname shows as "null".
      g_tv.setText("" + MyApp.getInstance().account.nickname);
      Glide.with(this)
        .load(MyApp.getInstance().account.avatar)
        .apply(MyApp.getInstance().requestOptions).into(h_iv);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment1;
  }

  @Override
  protected void initViews(View view) {
    presenter = new ApiPresenter();
    ((ApiPresenter)presenter).attachView(this);
    initPages();
  }

  public void setMainActivity(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void showError(String msg) {
    ViewUtils.showToast(getActivity(), getString((R.string.A0001)));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent){
    // Only the "uInfo" message refreshes the header; other messages are ignored.
    if("uInfo".equals(messageEvent.getMessage())){
      loadUserInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TypedEvent event){
    // Only type 1 reloads the three pages, and it does so 1000 ms later.
    if(event.getType() == 1){
      HandlerUtil.postDelayed(() -> {
        refreshChildren();
      }, 1000);
    }
  }

  private void refreshChildren(){
    // Null checks cover an event arriving before initPages has created the children.
    if(feedFragment != null){
      feedFragment.reload();
    }
    if(newFragment != null){
      newFragment.reset();
    }
    if(followFragment != null){
      followFragment.reset();
    }
  }

  @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.avatarView, R.id.titleText, R.id.d5})
  public void onClick(View view) {
    switch (view.getId()) {
      // The binding sends the header's taps with the layout's ids: the title and the wallet button
      // open the wallet, the avatar the own profile.
      case R.id.g_tv:
      case R.id.g_iv:
      // d5 and titleText both open the wallet.
      case R.id.d5:
      case R.id.titleText: {
        ViewUtils.startActivity(getActivity(), WalletActivity.class);
        break;
      }
      case R.id.h_iv:
      case R.id.avatarView: {
        ViewUtils.startActivity(getActivity(), UInfoActivity.class);
        break;
      }
      case R.id.tab1: {
        vp11.setCurrentItem(0);
        break;
      }
      case R.id.tab2: {
        vp11.setCurrentItem(1);
        break;
      }
      case R.id.tab3: {
        vp11.setCurrentItem(2);
        break;
      }
    }
  }

  @Override
  public void onSuccess(ApiResponse apiResponse, String odd) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onFail(String msg) {

  }
}
