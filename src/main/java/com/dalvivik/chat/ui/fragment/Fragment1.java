/*
 * Shows a header with the user's nickname and avatar over a three-page pager with a tab row.
 * initViews attaches a presenter and calls initPages, which fills the header, creates the three
 * child list fragments and ties page changes to the tab styling. Event bus subscribers refresh the
 * header on a "uInfo" message. On a TypedEvent of type 1 they reload or reset every child page one
 * second later. Tab taps move the pager, and header taps start WalletActivity or UInfoActivity.
 */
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

public class Fragment1 extends BaseFragment<ApiPresenter> implements BoView {
  @BindView(R.id.titleText)
  TextView nicknameText;
  @BindView(R.id.avatarView)
  ImageView avatarImage;
  @BindView(R.id.tab1Text)
  TextView tab1Text;
  @BindView(R.id.tab2Text)
  TextView tab2Text;
  @BindView(R.id.tab3Text)
  TextView tab3Text;
  @BindView(R.id.tab1Indicator)
  View tab1Indicator;
  @BindView(R.id.tab2Indicator)
  View tab2Indicator;
  @BindView(R.id.tab3Indicator)
  View tab3Indicator;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  MainActivity mainActivity;
  Fragment11 feedFragment;
  Fragment12 newFragment;
  Fragment13 followFragment;
  List<Fragment> pages;
  private ChatPagerAdapter pagerAdapter;

  void initPages() {
    loadUserInfo();
    feedFragment = new Fragment11();
    newFragment = new Fragment12();
    followFragment = new Fragment13();
    pages = new ArrayList<>();
    pages.add(feedFragment);
    pages.add(newFragment);
    pages.add(followFragment);
    pagerAdapter = new ChatPagerAdapter(getChildFragmentManager(), pages);
    // With only three pages, a limit of 3 keeps all child fragments alive, so their loaded lists
    // survive swiping.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
      @Override
      public void onPageSelected(int position) {
        // Every tab is first reset to the unselected look: hidden indicator, grey at 0x80 alpha
        // (about half transparent) and 18sp. Then the selected position gets its indicator, opaque
        // grey and 22sp. A position outside 0 to 2 leaves all tabs unselected.
        ViewUtils.hideAll(tab1Indicator, tab2Indicator, tab3Indicator);
        tab1Text.setTextColor(0x80333333);
        tab2Text.setTextColor(0x80333333);
        tab3Text.setTextColor(0x80333333);
        tab1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tab2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tab3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        switch (position) {
          case 0: {
            ViewUtils.show(tab1Indicator);
            tab1Text.setTextColor(0xFF333333);
            tab1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            break;
          }
          case 1: {
            ViewUtils.show(tab2Indicator);
            tab2Text.setTextColor(0xFF333333);
            tab2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            break;
          }
          case 2: {
            ViewUtils.show(tab3Indicator);
            tab3Text.setTextColor(0xFF333333);
            tab3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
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
    // Without a loaded account the header keeps whatever it showed before.
    if(MyApp.getInstance().account != null){
      nicknameText.setText("" + MyApp.getInstance().account.nickname);
      Glide.with(this)
        .load(MyApp.getInstance().account.avatar)
        .apply(MyApp.getInstance().requestOptions).into(avatarImage);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment1;
  }

  @Override
  protected void initViews(View view) {
    presenter = new ApiPresenter();
    presenter.attachView(this);
    initPages();
  }

  public void setMainActivity(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void showError(String msg) {
    // The msg argument is ignored and a fixed string resource is shown instead.
    ViewUtils.showToast(getActivity(), getString((R.string.A0001)));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent){
    // Only the "uInfo" message reloads the header; other messages are ignored.
    if("uInfo".equals(messageEvent.getMessage())){
      loadUserInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TypedEvent event){
    if(event.getType() == 1){
      // Refreshing waits 1000 ms after the event and reaches the children through the fields set
      // in initPages.
      HandlerUtil.postDelayed(() -> {
        refreshChildren();
      }, 1000);
    }
  }

  private void refreshChildren(){
    // Each child is null-checked because the event can arrive before initPages has created them.
    // The children's reload and reset also guard against running before their own views exist.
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
      // Tab taps only move the pager; the page listener then applies the selected styling.
      case R.id.tab1: {
        viewPager.setCurrentItem(0);
        break;
      }
      case R.id.tab2: {
        viewPager.setCurrentItem(1);
        break;
      }
      case R.id.tab3: {
        viewPager.setCurrentItem(2);
        break;
      }
    }
  }

  @Override
  public void onSuccess(ApiResponse apiResponse, String tag) {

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
