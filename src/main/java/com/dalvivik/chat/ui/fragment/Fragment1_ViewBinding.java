/*
 * Wires a Fragment1 instance to its layout with Butter Knife: the constructor looks up each bound
 * view under source, stores nine of them in target's fields, and routes clicks on six views to
 * target.onClick. The six clickable views are also kept in this binder's own fields, because
 * unbind needs them to remove the listeners. unbind must come after construction and may run only
 * once; it clears target's fields and the listeners so the views no longer reference the fragment.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private Fragment1 target;

  /**
   * Click sources kept only so unbind can detach their listeners; tab1View, tab2View, tab3View and
   * walletView have no matching field on target.
   */
  private View nicknameView;

  private View avatarView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View walletView;

  /**
   * Each required lookup throws IllegalStateException, naming the field or method in its message,
   * if the id is missing from source or the view has the wrong type, so a layout change fails here
   * at bind time instead of as a later null.
   */
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp11, "field 'viewPager'", ViewPager.class);
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tab1Text'", TextView.class);
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tab2Text'", TextView.class);
    target.tab3Text = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tab3Text'", TextView.class);
    target.tab1Indicator = Utils.findRequiredView(source, R.id.v1, "field 'tab1Indicator'");
    target.tab2Indicator = Utils.findRequiredView(source, R.id.v2, "field 'tab2Indicator'");
    target.tab3Indicator = Utils.findRequiredView(source, R.id.v3, "field 'tab3Indicator'");
    // nicknameText is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.g_tv, "field 'nicknameText' and method 'onClick'");
    target.nicknameText = Utils.castView(view, R.id.g_tv, "field 'nicknameText'", TextView.class);
    nicknameView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap runs onClick once; all six listeners call the same target.onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_iv, "field 'avatarImage' and method 'onClick'");
    target.avatarImage = Utils.castView(view, R.id.h_iv, "field 'avatarImage'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab containers are click-only: there is no field on target, only a listener.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.g_iv, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing lets the rest of the method use the fragment while
    // this.target is already null, so a repeated unbind fails at the check above.
    Fragment1 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.tab1Text = null;
    target.tab2Text = null;
    target.tab3Text = null;
    target.tab1Indicator = null;
    target.tab2Indicator = null;
    target.tab3Indicator = null;
    target.nicknameText = null;
    target.avatarImage = null;

    // Removing each listener drops the reference to target that its anonymous class holds.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    walletView.setOnClickListener(null);
    walletView = null;
  }
}
