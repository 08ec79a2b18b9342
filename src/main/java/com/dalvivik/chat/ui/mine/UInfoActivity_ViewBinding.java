/*
 * Binds UInfoActivity's annotated fields to their views and routes clicks on seven views to its
 * onClick, matching the ids in its OnClick list. The constructor looks up each required view,
 * assigns the four fields and installs debounced listeners. It keeps each clicked view so that
 * unbind can later remove those listeners and clear the activity's fields. Calling unbind a second
 * time throws.
 */
package com.dalvivik.chat.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class UInfoActivity_ViewBinding implements Unbinder {
  private UInfoActivity target;

  /**
   * These references exist only so unbind can detach the listeners.
   */
  private View vipContainerView;

  private View backView;

  private View editView;

  private View walletView;

  private View accountView;

  private View feedbackView;

  private View settingView;

  public UInfoActivity_ViewBinding(final UInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the view is absent or has the wrong
    // type.
    target.head = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.tvRemainSun, "field 'balanceText'", TextView.class);
    // The VIP container is both a field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.vip_container, "field 'mVipContainer' and method 'onClick'");
    target.mVipContainer = Utils.castView(view, R.id.vip_container, "field 'mVipContainer'", RelativeLayout.class);
    vipContainerView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining six views are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEd, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAcc, "method 'onClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFB, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSet, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UInfoActivity target = this.target;
    // Clearing target first makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // vipBadge is not cleared here because this class never bound it.
    target.head = null;
    target.name = null;
    target.balanceText = null;
    target.mVipContainer = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    vipContainerView.setOnClickListener(null);
    vipContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
