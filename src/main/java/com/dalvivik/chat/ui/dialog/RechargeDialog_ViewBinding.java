/*
 * Attaches a RechargeDialog to the views of an inflated layout and later detaches it. The
 * constructor looks up nine required views in source and stores each in a field of the dialog, and
 * unbind nulls those same fields and the stored target, so it can run only once per binding.
 */
package com.dalvivik.chat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  public RechargeDialog_ViewBinding(RechargeDialog target, View source) {
    this.target = target;

    // Several fields use ids with other names: questionText is tv1, headImage is iv1,
    // firstChargeCoins is mSpecies, firstChargeButton is next and countdownText is timers, so
    // layout edits must keep these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'questionText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'headImage'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.firstChargeCoins = Utils.findRequiredViewAsType(source, R.id.mSpecies, "field 'firstChargeCoins'", TextView.class);
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
    target.firstChargeButton = Utils.findRequiredViewAsType(source, R.id.next, "field 'firstChargeButton'", TextView.class);
    target.rechargeFirstContainer = Utils.findRequiredViewAsType(source, R.id.rechargeFirstContainer, "field 'rechargeFirstContainer'", RelativeLayout.class);
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.timers, "field 'countdownText'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.questionText = null;
    target.headImage = null;
    target.close = null;
    target.firstChargeCoins = null;
    target.off = null;
    target.firstChargeButton = null;
    target.rechargeFirstContainer = null;
    target.countdownText = null;
  }
}
