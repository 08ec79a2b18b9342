/*
 * Fills the dot field of an IndexAdapter.VH from the iv1 view, throwing if that id is missing, and
 * nulls it on unbind.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class IndexAdapter$VH_ViewBinding implements Unbinder {
  private IndexAdapter.VH holder;

  public IndexAdapter$VH_ViewBinding(IndexAdapter.VH holder, View view) {
    this.holder = holder;

    holder.dot = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexAdapter.VH holder = this.holder;
    // A second unbind throws because the first clears the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.dot = null;
  }
}
