/*
 * Looks up thirteen views of CallActivity in the source view, stores them in the activity's
 * fields, and gives eight views a debounced click listener that forwards to CallActivity.onClick.
 * The constructor does all the binding and unbind undoes it. The eight private View fields are the
 * only link between the two, letting unbind reach the listener views again, including the five
 * that have no field on the activity. Every click goes to the same onClick, so the activity tells
 * the buttons apart by view id.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class CallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" mark.
   */
  private CallActivity target;

  /**
   * Each listener view is kept here because unbind must call setOnClickListener(null) on it. For
   * hangup, input, gift, voice and mlf this is the only reference the binding holds.
   */
  private View viewHangup;

  private View viewFollow;

  private View viewInput;

  private View viewMic;

  private View viewGift;

  private View viewCamera;

  private View viewVoice;

  private View viewSwitchCamera;

  /**
   * Each find or cast throws if source has no view with that id, or if the view is not of the
   * requested type. A layout missing any of these ids therefore fails here, leaving the activity
   * partly bound. Each listener captures the final target, so it forwards to that activity until
   * unbind removes it.
   */
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.city_iv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'city_iv'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    // follow, cameraButton and switchCameraButton are both stored fields and click sources, so
    // one lookup serves both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The ids and field names differ: sxt backs cameraButton and xj backs switchCameraButton.
    // Renaming one side in the layout or the activity means changing this lookup too.
    view = Utils.findRequiredView(source, R.id.sxt, "field 'cameraButton' and method 'onClick'");
    target.cameraButton = Utils.castView(view, R.id.sxt, "field 'cameraButton'", ImageView.class);
    viewCamera = view;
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
    target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
    // mlf_iv, sxt_bg and gift_vv feed micIcon, localVideoFrame and giftAnimation. These are
    // separate views from mlf, sxt and gift, which carry the click listeners.
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mlf_iv, "field 'micIcon'", ImageView.class);
    target.localVideoFrame = Utils.findRequiredViewAsType(source, R.id.sxt_bg, "field 'localVideoFrame'", ImageView.class);
    target.giftAnimation = Utils.findRequiredViewAsType(source, R.id.gift_vv, "field 'giftAnimation'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // hangup, input, gift, voice and mlf only get listeners. CallActivity keeps no field for them,
    // so unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.hangup, "method 'onClick'");
    viewHangup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input, "method 'onClick'");
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'onClick'");
    viewGift = view;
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
  }

  @Override
  public void unbind() {
    // this.target is copied to a local and nulled before any field is touched. A second unbind
    // call then hits the check and throws instead of clearing again.
    CallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.city_iv = null;
    target.city = null;
    target.follow = null;
    target.time = null;
    target.cameraButton = null;
    target.switchCameraButton = null;
    target.voice_iv = null;
    target.micIcon = null;
    target.localVideoFrame = null;
    target.giftAnimation = null;
    target.vp = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity.
    // Each stored view is then nulled so the binding holds no views either.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewHangup.setOnClickListener(null);
    viewHangup = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
  }
}
