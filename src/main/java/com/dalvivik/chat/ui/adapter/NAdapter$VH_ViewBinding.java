/*
 * Connects NAdapter.VH to its host-card row: the constructor stores each required view found by id
 * into the holder, and unbind nulls them again, throwing if the bindings were already cleared.
 */
package com.dalvivik.chat.ui.adapter;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NAdapter$VH_ViewBinding implements Unbinder {
  private NAdapter.VH target;

  public NAdapter$VH_ViewBinding(NAdapter.VH target, View source) {
    this.target = target;

    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.online = Utils.findRequiredView(source, R.id.online, "field 'online'");
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    // The flag field comes from the view whose id is city_iv; online is bound as a plain View
    // because the adapter only sets its background.
    target.flag = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'flag'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.online_t = Utils.findRequiredViewAsType(source, R.id.online_t, "field 'online_t'", TextView.class);
  }

  @Override
  public void unbind() {
    NAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_iv = null;
    target.online = null;
    target.call = null;
    target.flag = null;
    target.name = null;
    target.online_t = null;
  }
}
