/*
 * Fills Fragment13's refresh layout and recycler view from the inflated layout, each lookup
 * failing if the view is absent or of another type. unbind nulls both fields and forgets the
 * target, so repeating it throws IllegalStateException.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class Fragment13_ViewBinding implements Unbinder {
  private Fragment13 target;

  public Fragment13_ViewBinding(Fragment13 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment13 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
