/*
 * Connects OfflineActivity's view fields and tap handling to its layout. The constructor looks up
 * each required view by id and stores it in the activity's field. For the nine tappable ids it
 * installs a debouncing listener that forwards the tap to OfflineActivity.onClick. unbind reverses
 * all of this: it clears the fields, removes the listeners and drops the activity, and it throws
 * if it is called a second time.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.widget.CameraXView;

public class OfflineActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses null here to detect a second call.
   */
  private OfflineActivity target;

  /**
   * These references to the tappable views are kept only so that unbind can remove their
   * listeners.
   */
  private View viewCamera;

  private View viewSwitchCamera;

  private View viewFollow;

  private View viewRecharge;

  private View viewGift;

  private View viewMessage;

  private View viewVoice;

  private View viewMic;

  private View viewEnd;

  public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method so that a missing or wrongly typed view
    // can be reported by name.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.offline_playerview, "field 'mPlayerView'", PlayerView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_local_view, "field 'mCameraView'", CameraXView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head_ivv, "field 'head'", ImageView.class);
    target.city_iv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'city_iv'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list_chat, "field 'list'", RecyclerView.class);
    target.giftAnimation = Utils.findRequiredViewAsType(source, R.id.gift_vv, "field 'giftAnimation'", ImageView.class);
    target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mlf_iv, "field 'micIcon'", ImageView.class);
    // A view that is both a field and tappable is looked up once with findRequiredView, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.sxt, "field 'cameraButton' and method 'onClick'");
    target.cameraButton = Utils.castView(view, R.id.sxt, "field 'cameraButton'", ImageView.class);
    viewCamera = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj, "field 'switchCameraButton' and method 'onClick'");
    target.switchCameraButton = Utils.castView(view, R.id.xj, "field 'switchCameraButton'", ImageView.class);
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, because the countdown label takes no taps.
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.offline_timer, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_recharge, "field 'mRecharge' and method 'onClick'");
    target.mRecharge = Utils.castView(view, R.id.offline_recharge, "field 'mRecharge'", LinearLayout.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next five ids are bound for taps only, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.liwu, "method 'onClick'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "method 'onClick'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlf, "method 'onClick'");
    viewMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back1, "method 'onClick'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineActivity target = this.target;
    // Throws on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mCameraView = null;
    target.head = null;
    target.city_iv = null;
    target.city = null;
    target.name = null;
    target.list = null;
    target.giftAnimation = null;
    target.voice_iv = null;
    target.micIcon = null;
    target.cameraButton = null;
    target.switchCameraButton = null;
    target.follow = null;
    target.countdownText = null;
    target.mRecharge = null;

    // Removing the listeners means the views no longer reach the activity through the listener
    // objects.
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
