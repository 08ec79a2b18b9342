/*
 * Binds Fragment2's seventeen view fields and six click sources with Butter Knife. The podium
 * images first, second and third are both fields and click sources; the tab containers tvTab,
 * wtvTab and mtvTab are click-only and are separate from the tab text and indicator views bound as
 * fields. All six listeners call target.onClick with the clicked view. unbind clears target's
 * fields and the listeners and may run only once.
 */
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

public class Fragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means unbinding has already happened.
   */
  private Fragment2 target;

  /**
   * These six views are kept only for unbind, which must detach each listener the constructor set.
   */
  private View todayTabView;

  private View firstView;

  private View secondView;

  private View thirdView;

  private View weekTabView;

  private View monthTabView;

  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type.
    target.todayTabText = Utils.findRequiredViewAsType(source, R.id.ttv, "field 'todayTabText'", TextView.class);
    target.weekTabText = Utils.findRequiredViewAsType(source, R.id.wtv, "field 'weekTabText'", TextView.class);
    target.monthTabText = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'monthTabText'", TextView.class);
    // R.id.tv is the today indicator, not the tvTab click container bound further down.
    target.todayIndicator = Utils.findRequiredView(source, R.id.tv, "field 'todayIndicator'");
    target.weekIndicator = Utils.findRequiredView(source, R.id.wv, "field 'weekIndicator'");
    target.monthIndicator = Utils.findRequiredView(source, R.id.mv, "field 'monthIndicator'");
    // The lookup message names both uses, so a missing secend id reports the field and the onClick
    // method together; the id is spelled secend while the field is second.
    view = Utils.findRequiredView(source, R.id.secend, "field 'second' and method 'onClick'");
    target.second = Utils.castView(view, R.id.secend, "field 'second'", ImageView.class);
    secondView = view;
    // The debouncing listener drops a click arriving while an earlier one is still pending, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.secondName = Utils.findRequiredViewAsType(source, R.id.stv, "field 'secondName'", TextView.class);
    target.secondPoints = Utils.findRequiredViewAsType(source, R.id.s_num, "field 'secondPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", ImageView.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.ftv, "field 'firstName'", TextView.class);
    target.firstPoints = Utils.findRequiredViewAsType(source, R.id.f_num, "field 'firstPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'onClick'");
    target.third = Utils.castView(view, R.id.third, "field 'third'", ImageView.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.thtv, "field 'thirdName'", TextView.class);
    target.thirdPoints = Utils.findRequiredViewAsType(source, R.id.t_num, "field 'thirdPoints'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Tab containers have no field on target; only their listener is kept.
    view = Utils.findRequiredView(source, R.id.tvTab, "method 'onClick'");
    todayTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wtvTab, "method 'onClick'");
    weekTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtvTab, "method 'onClick'");
    monthTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the method keep using the fragment after this.target is cleared, so
    // a second call fails at the check below.
    Fragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.todayTabText = null;
    target.weekTabText = null;
    target.monthTabText = null;
    target.todayIndicator = null;
    target.weekIndicator = null;
    target.monthIndicator = null;
    target.second = null;
    target.secondName = null;
    target.secondPoints = null;
    target.first = null;
    target.firstName = null;
    target.firstPoints = null;
    target.third = null;
    target.thirdName = null;
    target.thirdPoints = null;
    target.scrollView = null;
    target.recyclerView = null;

    // Removing the listeners breaks the reference from each view back to the fragment held by its
    // anonymous listener.
    secondView.setOnClickListener(null);
    secondView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    todayTabView.setOnClickListener(null);
    todayTabView = null;
    weekTabView.setOnClickListener(null);
    weekTabView = null;
    monthTabView.setOnClickListener(null);
    monthTabView = null;
  }
}
