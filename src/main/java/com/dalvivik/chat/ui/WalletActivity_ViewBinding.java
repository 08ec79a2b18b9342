/*
 * Connects WalletActivity's annotated view fields to views found by id in a given root, and sends
 * back button clicks to its onClick. The constructor fails at once, with a message naming the
 * field, when a view is missing or of the wrong type. unbind sets every bound field to null and
 * removes the back listener, and it can run only once.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.firstChargeCoins = Utils.findRequiredViewAsType(source, R.id.species, "field 'firstChargeCoins'", TextView.class);
    target.firstChargeButton = Utils.findRequiredViewAsType(source, R.id.next, "field 'firstChargeButton'", TextView.class);
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
    target.walletFirstContainer = Utils.findRequiredViewAsType(source, R.id.wallet_first_container, "field 'walletFirstContainer'", RelativeLayout.class);
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.timers, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gold = null;
    target.recyclerView = null;
    target.firstChargeCoins = null;
    target.firstChargeButton = null;
    target.off = null;
    target.walletFirstContainer = null;
    // Once this is null, late timer events are skipped by WalletActivity's null check.
    target.countdownText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
