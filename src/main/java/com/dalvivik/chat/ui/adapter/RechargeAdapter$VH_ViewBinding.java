/*
 * Attaches a recharge row's two text views to the holder. unbind clears both fields and marks this
 * binder spent, so a second unbind throws IllegalStateException.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds title and subtitle by id; construction throws if either is missing or not a TextView.
 */
public class RechargeAdapter$VH_ViewBinding implements Unbinder {
  private RechargeAdapter.VH target;

  public RechargeAdapter$VH_ViewBinding(RechargeAdapter.VH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes the next unbind call fail the null check.
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
