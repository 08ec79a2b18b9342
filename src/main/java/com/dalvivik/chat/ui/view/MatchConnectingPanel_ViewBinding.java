/*
 * ButterKnife binding that assigns the panel's five view fields from their ids, throwing at once
 * if any id is missing or of the wrong type, and clears them again on unbind.
 */
package com.dalvivik.chat.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class MatchConnectingPanel_ViewBinding implements Unbinder {
  private MatchConnectingPanel target;

  public MatchConnectingPanel_ViewBinding(MatchConnectingPanel target, View source) {
    this.target = target;

    target.ownAvatar = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ownAvatar'", ImageView.class);
    target.peerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'peerAvatar'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'titleText'", TextView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'countryText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'ageText'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchConnectingPanel target = this.target;
    // unbind works once; a later call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any setter call on the panel meets null views.
    target.ownAvatar = null;
    target.peerAvatar = null;
    target.titleText = null;
    target.countryText = null;
    target.ageText = null;
  }
}
