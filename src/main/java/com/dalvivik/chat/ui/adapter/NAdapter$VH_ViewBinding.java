package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NAdapter$VH_ViewBinding implements Unbinder {
  private NAdapter.VH target;

  public NAdapter$VH_ViewBinding(NAdapter.VH target, View source) {
    this.target = target;

    target.bg_iv = Utils.findRequiredViewAsType(source, 2131361875, "field 'bg_iv'", ImageView.class);
    target.online = Utils.findRequiredView(source, 2131362252, "field 'online'");
    target.call = Utils.findRequiredViewAsType(source, 2131361890, "field 'call'", ImageView.class);
    target.city_iv = Utils.findRequiredViewAsType(source, 2131361917, "field 'city_iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131362225, "field 'name'", TextView.class);
    target.online_t = Utils.findRequiredViewAsType(source, 2131362253, "field 'online_t'", TextView.class);
  }

  @Override
  public void unbind() {
    NAdapter.VH target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_iv = null;
    target.online = null;
    target.call = null;
    target.city_iv = null;
    target.name = null;
    target.online_t = null;
  }
}
