/*
 * Connects OffmsgAdapter.VH to its official-message row: the constructor stores each required view
 * found by id into the holder, and unbind nulls them again, throwing if the bindings were already
 * cleared.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivik.chat.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OffmsgAdapter$VH_ViewBinding implements Unbinder {
  private OffmsgAdapter.VH target;

  public OffmsgAdapter$VH_ViewBinding(OffmsgAdapter.VH target, View source) {
    this.target = target;

    // topGap comes from the view whose id is v; line is kept as a plain View because the adapter
    // only shows or hides it.
    target.topGap = Utils.findRequiredView(source, R.id.v, "field 'topGap'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
  }

  @Override
  public void unbind() {
    OffmsgAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topGap = null;
    target.time = null;
    target.title = null;
    target.iv = null;
    target.msg = null;
    target.line = null;
    target.more = null;
  }
}
