package com.dalvivik.chat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Binds Fragment1's views by id and sends clicks on six views to its onClick. Any missing view
 * makes construction fail.
 */
public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  private View gTvView;

  private View hIvView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View gIvView;

  /**
   * The quoted descriptions are used only in the error raised when an id is missing or has the
   * wrong type.
   */
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    target.vp11 = Utils.findRequiredViewAsType(source, R.id.vp11, "field 'vp11'", ViewPager.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    // g_tv is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.g_tv, "field 'g_tv' and method 'onClick'");
    target.g_tv = Utils.castView(view, R.id.g_tv, "field 'g_tv'", TextView.class);
    gTvView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_iv, "field 'h_iv' and method 'onClick'");
    target.h_iv = Utils.castView(view, R.id.h_iv, "field 'h_iv'", ImageView.class);
    hIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tab1, tab2, tab3 and g_iv are bound only for clicks. Their views are kept solely so unbind
    // can detach the listeners.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.g_iv, "method 'onClick'");
    gIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May be called once. A second call throws, because target is cleared first.
   */
  @Override
  public void unbind() {
    Fragment1 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vp11 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.g_tv = null;
    target.h_iv = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    gTvView.setOnClickListener(null);
    gTvView = null;
    hIvView.setOnClickListener(null);
    hIvView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    gIvView.setOnClickListener(null);
    gIvView = null;
  }
}
