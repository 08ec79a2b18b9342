/*
 * Looks up a media cell's background image, play icon and count label by id and stores them in the
 * holder's fields, throwing if any view is missing or has the wrong type. unbind nulls those
 * fields and throws IllegalStateException when called a second time.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class PAdapter$VH_ViewBinding implements Unbinder {
  private PAdapter.VH target;

  public PAdapter$VH_ViewBinding(PAdapter.VH target, View source) {
    this.target = target;

    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.p_iv, "field 'play'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    PAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_iv = null;
    target.play = null;
    target.num = null;
  }
}
