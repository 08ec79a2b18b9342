package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds CallActivity's view fields and click handlers to the inflated layout. Each field here must
 * match a bound field in CallActivity, and every lookup throws if its id is absent or the view has
 * another type.
 */
public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  private View viewBack;

  private View viewFollow;

  private View viewClose;

  private View viewMlf;

  private View viewGift;

  private View viewSxt;

  private View viewVoice;

  private View viewXj;

  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.city_iv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'city_iv'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    // follow, sxt and xj are both stored fields and click sources, so one lookup serves both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    viewFollow = view;
    // Every click goes to the single target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sxt, "field 'sxt' and method 'onClick'");
    target.sxt = Utils.castView(view, R.id.sxt, "field 'sxt'", ImageView.class);
    viewSxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj, "field 'xj' and method 'onClick'");
    target.xj = Utils.castView(view, R.id.xj, "field 'xj'", ImageView.class);
    viewXj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
    target.mlf_iv = Utils.findRequiredViewAsType(source, R.id.mlf_iv, "field 'mlf_iv'", ImageView.class);
    target.sxt_bg = Utils.findRequiredViewAsType(source, R.id.sxt_bg, "field 'sxt_bg'", ImageView.class);
    target.gift_vv = Utils.findRequiredViewAsType(source, R.id.gift_vv, "field 'gift_vv'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // hangup, input, gift, voice and mlf only get listeners. CallActivity keeps no field for them,
    // so unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.hangup, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'onClick'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "method 'onClick'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlf, "method 'onClick'");
    viewMlf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CallActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.city_iv = null;
    target.city = null;
    target.follow = null;
    target.time = null;
    target.sxt = null;
    target.xj = null;
    target.voice_iv = null;
    target.mlf_iv = null;
    target.sxt_bg = null;
    target.gift_vv = null;
    target.vp = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewSxt.setOnClickListener(null);
    viewSxt = null;
    viewXj.setOnClickListener(null);
    viewXj = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewMlf.setOnClickListener(null);
    viewMlf = null;
  }
}
