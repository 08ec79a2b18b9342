/*
 * Fills PhotoShowActivity's pager field from the root view when constructed and nulls it on
 * unbind. findRequiredViewAsType fails with an error naming the field if vp1 is missing or is not
 * a ViewPager.
 */
package com.dalvivik.chat.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Ties the photoPager field to its view. Unbind may run only once.
 */
public class PhotoShowActivity_ViewBinding implements Unbinder {
  private PhotoShowActivity target;

  public PhotoShowActivity_ViewBinding(PhotoShowActivity target, View source) {
    this.target = target;

    target.photoPager = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'photoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above instead of touching the
    // activity again.
    this.target = null;

    target.photoPager = null;
  }
}
