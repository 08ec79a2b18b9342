/*
 * Binds CallWaitActivity's title and head from the ids title and head_wait, and sends debounced
 * clicks on back to its onClick. unbind nulls both fields and detaches the back listener. It
 * throws if it is called a second time, because it clears target before nulling anything.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class CallWaitActivity_ViewBinding implements Unbinder {
  private CallWaitActivity target;

  /**
   * Kept only so that unbind can remove the back listener; the activity has no field for this
   * view.
   */
  private View viewBack;

  public CallWaitActivity_ViewBinding(final CallWaitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head_wait, "field 'head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CallWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
