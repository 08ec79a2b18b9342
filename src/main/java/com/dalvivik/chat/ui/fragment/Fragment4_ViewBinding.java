/*
 * Binds Fragment4's single mListPanel view with Butter Knife; unbind nulls it and throws if
 * bindings were already cleared.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.view.MatchListPanel;

public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  public Fragment4_ViewBinding(Fragment4 target, View source) {
    this.target = target;

    // Fails at bind time if mListPanel is absent or is not a MatchListPanel.
    target.mListPanel = Utils.findRequiredViewAsType(source, R.id.mListPanel, "field 'mListPanel'", MatchListPanel.class);
  }

  @Override
  public void unbind() {
    Fragment4 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mListPanel = null;
  }
}
