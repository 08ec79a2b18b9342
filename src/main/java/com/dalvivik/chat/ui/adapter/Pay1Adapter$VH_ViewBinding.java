package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds the five row views by id, and findRequiredView throws if any is absent. bonusBadge is taken
 * as a plain View, so any view type fits there.
 */
public class Pay1Adapter$VH_ViewBinding implements Unbinder {
  private Pay1Adapter.VH target;

  public Pay1Adapter$VH_ViewBinding(Pay1Adapter.VH target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bonusBadge = Utils.findRequiredView(source, R.id.song_ll, "field 'bonusBadge'");
    target.bonus = Utils.findRequiredViewAsType(source, R.id.song, "field 'bonus'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    Pay1Adapter.VH target = this.target;
    // A second unbind throws. The first call nulls every field so the holder no longer keeps its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.bonusBadge = null;
    target.bonus = null;
    target.value = null;
  }
}
