/*
 * Binds a RepAdapter row: the constructor finds iv1 and reason in the item view and stores them on
 * the holder, throwing if either is absent or of another type.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class RepAdapter$VH_ViewBinding implements Unbinder {
  private RepAdapter.VH target;

  public RepAdapter$VH_ViewBinding(RepAdapter.VH target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'icon'", ImageView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  @Override
  public void unbind() {
    RepAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.icon = null;
    target.reason = null;
  }
}
