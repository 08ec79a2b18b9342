/*
 * Binds BoActivity's view fields to views in the given source hierarchy and routes clicks to its
 * onClick. The constructor looks up each required view, casting where the field has a concrete
 * type, and gives each of the seven clickable ids a DebouncingOnClickListener that calls
 * target.onClick. Views with listeners are kept in fields so unbind can remove their listeners.
 * unbind clears every target field and listener, then refuses any second call.
 */
package com.dalvivik.chat.ui;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private BoActivity target;

  /**
   * Each holds a view with a click listener so unbind can detach it. moreView, followView and
   * videosTitleView are also target fields, and the other four are used only for clicks.
   */
  private View moreView;
  private View followView;
  private View videosTitleView;
  private View closeView;
  private View photoView;
  private View chatView;
  private View callView;

  /**
   * findRequiredView fails when an id is missing from source, and the description string names the
   * field or method in that error.
   */
  public BoActivity_ViewBinding(final BoActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.smallHead = Utils.findRequiredViewAsType(source, R.id.s_head, "field 'smallHead'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", ImageView.class);
    target.online_t = Utils.findRequiredViewAsType(source, R.id.online_t, "field 'online_t'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", ImageView.class);
    target.city_t = Utils.findRequiredViewAsType(source, R.id.city_t, "field 'city_t'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.caozuo, "field 'moreButton' and method 'onClick'");
    target.moreButton = Utils.castView(view, R.id.caozuo, "field 'moreButton'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener drops a click that follows another before its debounce resets, so
    // onClick sees only the first of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.photoList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'photoList'", RecyclerView.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'videoList'", RecyclerView.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'giftList'", RecyclerView.class);
    target.noPhotos = Utils.findRequiredView(source, R.id.no_p, "field 'noPhotos'");
    // The t1 view is both the videosTitle field and the click target that opens videos.
    view = Utils.findRequiredView(source, R.id.t1, "field 'videosTitle' and method 'onClick'");
    target.videosTitle = view;
    videosTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.giftsTitle = Utils.findRequiredView(source, R.id.t2, "field 'giftsTitle'");
    target.callLabel = Utils.findRequiredViewAsType(source, R.id.call1, "field 'callLabel'", TextView.class);
    target.callPrice = Utils.findRequiredViewAsType(source, R.id.call2, "field 'callPrice'", TextView.class);
    target.city_ll = Utils.findRequiredView(source, R.id.city_ll, "field 'city_ll'");
    // back, tt, msg and call_ll have no field in the activity, so only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_ll, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target before nulling it so its fields can still be cleared; a second unbind hits the
    // null check and throws.
    BoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.smallHead = null;
    target.name = null;
    target.online = null;
    target.online_t = null;
    target.city = null;
    target.city_t = null;
    target.sex = null;
    target.age = null;
    target.moreButton = null;
    target.follow = null;
    target.photoList = null;
    target.videoList = null;
    target.giftList = null;
    target.noPhotos = null;
    target.videosTitle = null;
    target.giftsTitle = null;
    target.callLabel = null;
    target.callPrice = null;
    target.city_ll = null;

    // Setting the listeners to null stops these views from calling onClick on the released
    // activity.
    moreView.setOnClickListener(null);
    moreView = null;
    followView.setOnClickListener(null);
    followView = null;
    videosTitleView.setOnClickListener(null);
    videosTitleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
