/*
 * ButterKnife binding for InputDialog; the constructor needs a source view holding all three ids,
 * and unbind reverses it exactly once by detaching both click listeners and nulling the field and
 * its own references.
 */
package com.dalvivik.chat.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds messageInput and routes both buttons to onClick through debounced click listeners.
 */
public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  /**
   * The buttons are kept only so unbind can remove their listeners.
   */
  private View cancelButton;

  private View sendButton;

  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    // Throws if messageInput is missing from the layout or is not an EditText.
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.msg_et, "field 'messageInput'", EditText.class);
    // Like the field lookup, this throws when the id is missing, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_button, "method 'onClick'");
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageInput = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
