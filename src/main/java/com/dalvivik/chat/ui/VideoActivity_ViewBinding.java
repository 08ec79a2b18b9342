/*
 * Binds VideoActivity's PlayerView (video1) and ProgressBar (pb) from the root view and clears
 * both fields on unbind. It fails with the quoted field name if either view is missing or has
 * another type.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvivik.chat.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.video1, "field 'playerView'", PlayerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind throw rather than run twice.
    this.target = null;

    target.playerView = null;
    target.pb = null;
  }
}
