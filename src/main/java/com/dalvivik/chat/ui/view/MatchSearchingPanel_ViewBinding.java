/*
 * ButterKnife binding that sets the panel's avatar and number views, throwing if either id is
 * missing, and clears them on unbind.
 */
package com.dalvivik.chat.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class MatchSearchingPanel_ViewBinding implements Unbinder {
  private MatchSearchingPanel target;

  public MatchSearchingPanel_ViewBinding(MatchSearchingPanel target, View source) {
    this.target = target;

    // head must be an ImageView and number a TextView, or the lookup throws.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchSearchingPanel target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.number = null;
  }
}
