/*
 * Connects MsgBoAdapter.VH to its inflated row: the constructor finds each view by id in the row
 * and stores it in the matching holder field, and unbind nulls those fields again. The holder's
 * constructor creates this binding through ButterKnife.bind, so the row layout must contain every
 * id listed here.
 */
package com.dalvivik.chat.ui.adapter;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgBoAdapter$VH_ViewBinding implements Unbinder {
  private MsgBoAdapter.VH target;

  /**
   * Each lookup is required: if an id is absent from source, or its view is not of the requested
   * class, ButterKnife fails with the quoted field description rather than leaving the field null.
   */
  public MsgBoAdapter$VH_ViewBinding(MsgBoAdapter.VH target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg_ll = Utils.findRequiredView(source, R.id.msg_ll, "field 'msg_ll'");
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    // The translation field reads the view whose id is to_msg_tv2, so the field name and the id
    // differ.
    target.translation = Utils.findRequiredViewAsType(source, R.id.to_msg_tv2, "field 'translation'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.numx = Utils.findRequiredViewAsType(source, R.id.numx, "field 'numx'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", ImageView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", ImageView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", ImageView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the holder fields, so a second call finds null and throws.
    MsgBoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.msg_ll = null;
    target.msg_tv = null;
    target.translation = null;
    target.num_tv = null;
    target.gift = null;
    target.numx = null;
    target.num = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
  }
}
