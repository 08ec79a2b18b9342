/*
 * Ties LoginActivity's two TextView fields to the layout. The constructor throws if either id is
 * missing or is not a TextView. unbind nulls both fields and detaches the login listener, and a
 * second call throws.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds login_tv and agreement into LoginActivity. Only login_tv gets a click listener, routed to
 * onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the click listener from the login view.
   */
  private View viewLoginTv;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onClick'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement field is filled from the id go.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.go, "field 'agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeat unbind fails at the check above instead of running
    // again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_tv = null;
    target.agreement = null;

    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
  }
}
