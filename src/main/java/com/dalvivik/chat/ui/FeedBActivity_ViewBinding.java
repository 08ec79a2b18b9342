package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds FeedBActivity's fields and routes clicks on submit and back to its onClick. Each lookup
 * throws if the id is missing or the view has another type.
 */
public class FeedBActivity_ViewBinding implements Unbinder {
  private FeedBActivity target;

  private View viewBack;

  private View viewSubmit;

  public FeedBActivity_ViewBinding(final FeedBActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.name, "field 'feedbackInput'", EditText.class);
    target.contactInput = Utils.findRequiredViewAsType(source, R.id.age, "field 'contactInput'", EditText.class);
    // submit is both a field and a click source, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.other, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.other, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    FeedBActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackInput = null;
    target.contactInput = null;
    target.submit = null;
    target.title = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
