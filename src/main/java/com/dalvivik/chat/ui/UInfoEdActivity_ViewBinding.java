/*
 * Connects UInfoEdActivity's views from its layout, routes the save and back buttons to its
 * onClick, and undoes all of it in unbind. Each lookup throws with the quoted description if the
 * view is missing. Unbind nulls the target first, so a second call throws.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds head, name, age and the save button. "save" is both a field and a click target, so a
 * single lookup serves both.
 */
public class UInfoEdActivity_ViewBinding implements Unbinder {
  private UInfoEdActivity target;

  private View viewSave;

  private View viewBack;

  public UInfoEdActivity_ViewBinding(final UInfoEdActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", EditText.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'save' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it as the save field. The
    // untyped view is still kept so its listener can be cleared.
    target.save = Utils.castView(view, R.id.other, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_but, "method 'onClick'");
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
    UInfoEdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.age = null;
    target.save = null;

    // Listeners are removed so the buttons no longer call into the finished activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
