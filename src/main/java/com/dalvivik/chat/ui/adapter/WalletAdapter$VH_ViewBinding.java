/*
 * Binds a WalletAdapter row by finding title and subtitle in the item view and storing them on the
 * holder, throwing if either is missing or not a TextView.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class WalletAdapter$VH_ViewBinding implements Unbinder {
  private WalletAdapter.VH target;

  public WalletAdapter$VH_ViewBinding(WalletAdapter.VH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
