/*
 * Finds a photo cell's background image, play icon and top Space by id and assigns them to the
 * holder, throwing if one is missing or has another type. unbind clears the three fields and
 * rejects a second call with IllegalStateException.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class Photodapter$VH_ViewBinding implements Unbinder {
  private Photodapter.VH target;

  public Photodapter$VH_ViewBinding(Photodapter.VH target, View source) {
    this.target = target;

    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.p_iv, "field 'play'", ImageView.class);
    target.topGap = Utils.findRequiredViewAsType(source, R.id.s, "field 'topGap'", Space.class);
  }

  @Override
  public void unbind() {
    Photodapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_iv = null;
    target.play = null;
    target.topGap = null;
  }
}
