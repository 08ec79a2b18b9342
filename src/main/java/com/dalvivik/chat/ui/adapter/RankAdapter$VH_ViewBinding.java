/*
 * Attaches a rank row's four views to the holder, taking points from the view whose id is h_num.
 * unbind detaches them, and a second call fails with IllegalStateException.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds num, head, name and points by id. A missing view or wrong type throws during construction.
 */
public class RankAdapter$VH_ViewBinding implements Unbinder {
  private RankAdapter.VH target;

  public RankAdapter$VH_ViewBinding(RankAdapter.VH target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.h_num, "field 'points'", TextView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check instead of
    // writing into a released holder.
    this.target = null;

    target.num = null;
    target.head = null;
    target.name = null;
    target.points = null;
  }
}
