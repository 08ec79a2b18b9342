/*
 * Links AccActivity to its layout: it assigns the title and id views to the activity's fields and
 * sends clicks on back and copy to onClick through debouncing listeners. unbind reverses all of
 * it.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.dalvivik.chat.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccActivity_ViewBinding implements Unbinder {
  private AccActivity target;

  private View backView;

  private View copyView;

  public AccActivity_ViewBinding(final AccActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idView = Utils.findRequiredViewAsType(source, R.id.idd, "field 'idView'", TextView.class);
    // Throws if the layout has no view with this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.idView = null;

    // Removing the listeners drops their hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
