package com.dalvivik.chat.ui;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires BoActivity's fields and click handlers. Every listed id must exist in the layout, or the
 * required-view lookups throw.
 */
public class BoActivity_ViewBinding implements Unbinder {
  private BoActivity target;

  private View caozuoView;
  private View followView;
  private View t1View;
  private View closeView;
  private View photoView;
  private View chatView;
  private View callView;

  public BoActivity_ViewBinding(final BoActivity target, View _view) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(_view, R.id.head, "field 'head'", ImageView.class);
    target.s_head = Utils.findRequiredViewAsType(_view, R.id.s_head, "field 's_head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(_view, R.id.name, "field 'name'", TextView.class);
    target.online = Utils.findRequiredViewAsType(_view, R.id.online, "field 'online'", ImageView.class);
    target.online_t = Utils.findRequiredViewAsType(_view, R.id.online_t, "field 'online_t'", TextView.class);
    target.city = Utils.findRequiredViewAsType(_view, R.id.city, "field 'city'", ImageView.class);
    target.city_t = Utils.findRequiredViewAsType(_view, R.id.city_t, "field 'city_t'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(_view, R.id.sex, "field 'sex'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(_view, R.id.age, "field 'age'", TextView.class);
    // A view that is both a field and clickable is looked up once, then cast. The reference is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(_view, R.id.caozuo, "field 'caozuo' and method 'onClick'");
    target.caozuo = Utils.castView(view, R.id.caozuo, "field 'caozuo'", ImageView.class);
    caozuoView = view;
    // Every wired view routes to target.onClick, which branches on the view id. Any id added here
    // needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(_view, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(_view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(_view, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(_view, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.no_p = Utils.findRequiredView(_view, R.id.no_p, "field 'no_p'");
    view = Utils.findRequiredView(_view, R.id.t1, "field 't1' and method 'onClick'");
    target.t1 = view;
    t1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.t2 = Utils.findRequiredView(_view, R.id.t2, "field 't2'");
    target.call1 = Utils.findRequiredViewAsType(_view, R.id.call1, "field 'call1'", TextView.class);
    target.call2 = Utils.findRequiredViewAsType(_view, R.id.call2, "field 'call2'", TextView.class);
    target.city_ll = Utils.findRequiredView(_view, R.id.city_ll, "field 'city_ll'");
    // Close, photo, chat and call are click-only, so they are kept here but never stored on
    // target.
    view = Utils.findRequiredView(_view, R.id.back, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(_view, R.id.tt, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(_view, R.id.msg, "method 'onClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The call view is debounced here and again by ClickUtils.isFastClick inside onClick.
    view = Utils.findRequiredView(_view, R.id.call_ll, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BoActivity target = this.target;
    // A second unbind throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.s_head = null;
    target.name = null;
    target.online = null;
    target.online_t = null;
    target.city = null;
    target.city_t = null;
    target.sex = null;
    target.age = null;
    target.caozuo = null;
    target.follow = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.no_p = null;
    target.t1 = null;
    target.t2 = null;
    target.call1 = null;
    target.call2 = null;
    target.city_ll = null;

    // The listeners capture target, so they are removed to stop these views holding the activity
    // after unbind.
    caozuoView.setOnClickListener(null);
    caozuoView = null;
    followView.setOnClickListener(null);
    followView = null;
    t1View.setOnClickListener(null);
    t1View = null;
    closeView.setOnClickListener(null);
    closeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
