/*
 * Binds MatchWaitActivity's view: the required view with id connecting is found, cast to
 * MatchConnectingPanel and stored in mConnectingPanel. unbind clears the field and throws if
 * bindings are cleared twice.
 */
package com.dalvivik.chat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.view.MatchConnectingPanel;

public class MatchWaitActivity_ViewBinding implements Unbinder {
  private MatchWaitActivity target;

  public MatchWaitActivity_ViewBinding(MatchWaitActivity target, View source) {
    this.target = target;

    target.mConnectingPanel = Utils.findRequiredViewAsType(source, R.id.connecting, "field 'mConnectingPanel'", MatchConnectingPanel.class);
  }

  @Override
  public void unbind() {
    MatchWaitActivity target = this.target;
    // The target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectingPanel = null;
  }
}
