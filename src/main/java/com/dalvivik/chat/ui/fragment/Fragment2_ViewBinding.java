package com.dalvivik.chat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds Fragment2's fields and sends clicks on podium images and tabs to onClick. Any missing id
 * makes construction fail.
 */
public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  private View tvTabView;

  private View firstView;

  private View secendView;

  private View thirdView;

  private View wtvTabView;

  private View mtvTabView;

  /**
   * Binding order has no effect on behaviour. Each lookup only reads the inflated view tree.
   */
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    target.ttv = Utils.findRequiredViewAsType(source, R.id.ttv, "field 'ttv'", TextView.class);
    target.wtv = Utils.findRequiredViewAsType(source, R.id.wtv, "field 'wtv'", TextView.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'mtv'", TextView.class);
    target.tv = Utils.findRequiredView(source, R.id.tv, "field 'tv'");
    target.wv = Utils.findRequiredView(source, R.id.wv, "field 'wv'");
    target.mv = Utils.findRequiredView(source, R.id.mv, "field 'mv'");
    // Podium images are both fields and click sources, so each is looked up once, cast, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.secend, "field 'secend' and method 'onClick'");
    target.secend = Utils.castView(view, R.id.secend, "field 'secend'", ImageView.class);
    secendView = view;
    // Debounced, so a quick double tap opens one detail screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stv = Utils.findRequiredViewAsType(source, R.id.stv, "field 'stv'", TextView.class);
    target.s_num = Utils.findRequiredViewAsType(source, R.id.s_num, "field 's_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", ImageView.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ftv = Utils.findRequiredViewAsType(source, R.id.ftv, "field 'ftv'", TextView.class);
    target.f_num = Utils.findRequiredViewAsType(source, R.id.f_num, "field 'f_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'onClick'");
    target.third = Utils.castView(view, R.id.third, "field 'third'", ImageView.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.thtv = Utils.findRequiredViewAsType(source, R.id.thtv, "field 'thtv'", TextView.class);
    target.t_num = Utils.findRequiredViewAsType(source, R.id.t_num, "field 't_num'", TextView.class);
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvTab, wtvTab and mtvTab are not fields. Their views are kept only so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tvTab, "method 'onClick'");
    tvTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wtvTab, "method 'onClick'");
    wtvTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtvTab, "method 'onClick'");
    mtvTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * One call only. target is cleared before anything else, so a repeat call throws.
   */
  @Override
  public void unbind() {
    Fragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ttv = null;
    target.wtv = null;
    target.mtv = null;
    target.tv = null;
    target.wv = null;
    target.mv = null;
    target.secend = null;
    target.stv = null;
    target.s_num = null;
    target.first = null;
    target.ftv = null;
    target.f_num = null;
    target.third = null;
    target.thtv = null;
    target.t_num = null;
    target.nsl = null;
    target.recyclerView = null;

    // Detaching the listeners ends the views' references back to the fragment.
    secendView.setOnClickListener(null);
    secendView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    tvTabView.setOnClickListener(null);
    tvTabView = null;
    wtvTabView.setOnClickListener(null);
    wtvTabView = null;
    mtvTabView.setOnClickListener(null);
    mtvTabView = null;
  }
}
