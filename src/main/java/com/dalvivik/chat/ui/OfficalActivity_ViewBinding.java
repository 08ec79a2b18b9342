/*
 * Binds OfficalActivity's views: title, list and refresh container are found by id and cast, and a
 * debounced click on back_layout is passed to onClick. unbind nulls the fields, removes the click
 * listener and throws if it is called twice.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

import refresh.RefreshContainer;

public class OfficalActivity_ViewBinding implements Unbinder {
  private OfficalActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public OfficalActivity_ViewBinding(final OfficalActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshContainer.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener is meant to drop repeated taps that arrive too close together, so
    // one back tap leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OfficalActivity target = this.target;
    // The target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
