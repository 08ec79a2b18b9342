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

/**
 * Looks up the screen's views by id, fills the activity's fields and routes every clickable view
 * to onClick. unbind reverses all of this.
 */
public class OfflineActivity_ViewBinding implements Unbinder {
  private OfflineActivity target;

  private View viewSxt;

  private View viewXj;

  private View viewFollow;

  private View viewRecharge;

  private View viewGift;

  private View viewMessage;

  private View viewVoice;

  private View viewMlf;

  private View viewEnd;

  public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws at bind time. The quoted text names the
    // field in that error.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.offline_playerview, "field 'mPlayerView'", PlayerView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_local_view, "field 'mCameraView'", CameraXView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head_ivv, "field 'head'", ImageView.class);
    target.city_iv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'city_iv'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list_chat, "field 'list'", RecyclerView.class);
    target.gift_vv = Utils.findRequiredViewAsType(source, R.id.gift_vv, "field 'gift_vv'", ImageView.class);
    target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
    target.mlf_iv = Utils.findRequiredViewAsType(source, R.id.mlf_iv, "field 'mlf_iv'", ImageView.class);
    // Views that are both fields and click targets are looked up once and cast. They are also kept
    // in the view fields so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.sxt, "field 'sxt' and method 'onClick'");
    target.sxt = Utils.castView(view, R.id.sxt, "field 'sxt'", ImageView.class);
    viewSxt = view;
    // The debouncing listener collapses rapid repeated clicks into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj, "field 'xj' and method 'onClick'");
    target.xj = Utils.castView(view, R.id.xj, "field 'xj'", ImageView.class);
    viewXj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timers = Utils.findRequiredViewAsType(source, R.id.offline_timer, "field 'timers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_recharge, "field 'mRecharge' and method 'onClick'");
    target.mRecharge = Utils.castView(view, R.id.offline_recharge, "field 'mRecharge'", LinearLayout.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gift, message, voice and end views are only click targets and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.liwu, "method 'onClick'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "method 'onClick'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlf, "method 'onClick'");
    viewMlf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back1, "method 'onClick'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mCameraView = null;
    target.head = null;
    target.city_iv = null;
    target.city = null;
    target.name = null;
    target.list = null;
    target.gift_vv = null;
    target.voice_iv = null;
    target.mlf_iv = null;
    target.sxt = null;
    target.xj = null;
    target.follow = null;
    target.timers = null;
    target.mRecharge = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewSxt.setOnClickListener(null);
    viewSxt = null;
    viewXj.setOnClickListener(null);
    viewXj = null;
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
    viewMlf.setOnClickListener(null);
    viewMlf = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
