/*
 * Copies six views out of an inflated host-card item view into the matching fields of an
 * HAdapter.VH, and clears them again on unbind. Each lookup uses ButterKnife's required-view
 * helpers, which throw when the id is absent, so the layout must contain every id listed here.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class HAdapter$VH_ViewBinding implements Unbinder {
  private HAdapter.VH holder;

  public HAdapter$VH_ViewBinding(HAdapter.VH holder, View view) {
    this.holder = holder;

    holder.bg_iv = Utils.findRequiredViewAsType(view, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    holder.online = Utils.findRequiredView(view, R.id.online, "field 'online'");
    holder.call = Utils.findRequiredViewAsType(view, R.id.call, "field 'call'", ImageView.class);
    // The flag field is filled from the city_iv id.
    holder.flag = Utils.findRequiredViewAsType(view, R.id.city_iv, "field 'flag'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    holder.online_t = Utils.findRequiredViewAsType(view, R.id.online_t, "field 'online_t'", TextView.class);
  }

  @Override
  public void unbind() {
    HAdapter.VH holder = this.holder;
    // Unbinding twice throws, since the first call nulls the stored holder before clearing the
    // fields.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.bg_iv = null;
    holder.online = null;
    holder.call = null;
    holder.flag = null;
    holder.name = null;
    holder.online_t = null;
  }
}
