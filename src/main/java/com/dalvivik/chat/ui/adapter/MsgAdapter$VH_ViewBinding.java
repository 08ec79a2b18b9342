/*
 * Wires up the nineteen views of a chat message row for MsgAdapter.VH: the call-record block, the
 * incoming and outgoing branches with their avatar, text, translation and image views, and the
 * gift icon and count views of each side. Every lookup uses ButterKnife's required-view helpers,
 * so item_msg must define each id or binding throws. Unbind hands the views back by nulling each
 * field.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class MsgAdapter$VH_ViewBinding implements Unbinder {
  private MsgAdapter.VH holder;

  public MsgAdapter$VH_ViewBinding(MsgAdapter.VH holder, View view) {
    this.holder = holder;

    holder.messageContainer = Utils.findRequiredView(view, R.id.messageContainer, "field 'messageContainer'");
    // The to, me and callRecord containers are bound as plain View; the adapter only toggles their
    // visibility.
    holder.to = Utils.findRequiredView(view, R.id.to, "field 'to'");
    holder.to_head = Utils.findRequiredViewAsType(view, R.id.to_head, "field 'to_head'", ImageView.class);
    holder.to_msg_ll = Utils.findRequiredView(view, R.id.to_msg_ll, "field 'to_msg_ll'");
    holder.to_msg_tv = Utils.findRequiredViewAsType(view, R.id.to_msg_tv, "field 'to_msg_tv'", TextView.class);
    // Translation fields come from the ids ending in tv2: to_translation from to_msg_tv2 and,
    // below, me_translation from me_msg_tv2.
    holder.to_translation = Utils.findRequiredViewAsType(view, R.id.to_msg_tv2, "field 'to_translation'", TextView.class);
    holder.to_img = Utils.findRequiredViewAsType(view, R.id.to_img, "field 'to_img'", ImageView.class);
    holder.me = Utils.findRequiredView(view, R.id.me, "field 'me'");
    holder.me_head = Utils.findRequiredViewAsType(view, R.id.me_head, "field 'me_head'", ImageView.class);
    holder.me_msg_ll = Utils.findRequiredView(view, R.id.me_msg_ll, "field 'me_msg_ll'");
    holder.me_msg_tv = Utils.findRequiredViewAsType(view, R.id.me_msg_tv, "field 'me_msg_tv'", TextView.class);
    holder.me_translation = Utils.findRequiredViewAsType(view, R.id.me_msg_tv2, "field 'me_translation'", TextView.class);
    holder.me_img = Utils.findRequiredViewAsType(view, R.id.me_img, "field 'me_img'", ImageView.class);
    // callRecord is looked up under the video1 id.
    holder.callRecord = Utils.findRequiredView(view, R.id.video1, "field 'callRecord'");
    holder.call_tv = Utils.findRequiredViewAsType(view, R.id.call_tv, "field 'call_tv'", TextView.class);
    holder.me_num_tv = Utils.findRequiredViewAsType(view, R.id.me_num_tv, "field 'me_num_tv'", TextView.class);
    holder.me_gift = Utils.findRequiredViewAsType(view, R.id.me_gift, "field 'me_gift'", ImageView.class);
    holder.to_num_tv = Utils.findRequiredViewAsType(view, R.id.to_num_tv, "field 'to_num_tv'", TextView.class);
    holder.to_gift = Utils.findRequiredViewAsType(view, R.id.to_gift, "field 'to_gift'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.VH holder = this.holder;
    // A repeated unbind throws here, because the holder reference is cleared on the first call
    // before the fields are nulled.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After unbinding, the holder's view fields are all null, so binding data into it again would
    // throw a NullPointerException.
    holder.messageContainer = null;
    holder.to = null;
    holder.to_head = null;
    holder.to_msg_ll = null;
    holder.to_msg_tv = null;
    holder.to_translation = null;
    holder.to_img = null;
    holder.me = null;
    holder.me_head = null;
    holder.me_msg_ll = null;
    holder.me_msg_tv = null;
    holder.me_translation = null;
    holder.me_img = null;
    holder.callRecord = null;
    holder.call_tv = null;
    holder.me_num_tv = null;
    holder.me_gift = null;
    holder.to_num_tv = null;
    holder.to_gift = null;
  }
}
