/*
 * Connects OfflineMsgAdapter.VH to its row: the constructor, run from the holder's
 * ButterKnife.bind call, stores each view found by id into the holder field of the same name, and
 * unbind nulls those fields.
 */
package com.dalvivik.chat.ui.adapter;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfflineMsgAdapter$VH_ViewBinding implements Unbinder {
  private OfflineMsgAdapter.VH target;

  public OfflineMsgAdapter$VH_ViewBinding(OfflineMsgAdapter.VH target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all seven ids; a missing one makes
    // ButterKnife fail with the quoted field description.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.to_msg_tv2 = Utils.findRequiredViewAsType(source, R.id.to_msg_tv2, "field 'to_msg_tv2'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.msg_ll = Utils.findRequiredView(source, R.id.msg_ll, "field 'msg_ll'");
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    OfflineMsgAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.to_msg_tv2 = null;
    target.gift = null;
    target.num_tv = null;
    target.msg_ll = null;
    target.msg_tv = null;
  }
}
