package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Fills text from the item view, and throws if R.id.num is missing or is not a TextView.
 */
public class TextAdapter$VH_ViewBinding implements Unbinder {
  private TextAdapter.VH target;

  public TextAdapter$VH_ViewBinding(TextAdapter.VH target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.num, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TextAdapter.VH target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
