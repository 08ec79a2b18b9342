/*
 * ButterKnife binding for MatchListPanel: it sets the next button and builds the avatar list from
 * eight required views, and unbind clears both fields.
 */
package com.dalvivik.chat.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class MatchListPanel_ViewBinding implements Unbinder {
  private MatchListPanel target;

  public MatchListPanel_ViewBinding(MatchListPanel target, View source) {
    this.target = target;

    // Throws unless match_next_btn exists and is a TextView.
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.match_next_btn, "field 'mNextBtn'", TextView.class);
    // Each lookup throws if its id is missing, so the null filter never drops an entry and the
    // list holds eight views in id order, head_1 to head_8.
    target.mHeadImage = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.match_head_1, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_2, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_3, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_4, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_5, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_6, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_7, "field 'mHeadImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.match_head_8, "field 'mHeadImage'", ImageView.class));
  }

  @Override
  public void unbind() {
    MatchListPanel target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextBtn = null;
    target.mHeadImage = null;
  }
}
