/*
 * Connects MainActivity's views to its fields and click handler. The constructor looks up each
 * view by id and fails if a required one is missing or of the wrong type; clicks on iv1, iv2, iv3
 * and tv1 are all routed to MainActivity.onClick. unbind reverses this, clearing the fields and
 * listeners, and may run only once.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.view.MainBottomPanel;
import com.dalvivik.chat.ui.widget.NoSlideViewpager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as already undone.
     */
    private MainActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners. tv1 has a listener here
     * but no field on MainActivity.
     */
    private View viewIv1;
    private View viewIv2;
    private View viewIv3;
    private View viewTv1;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
        viewIv1 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
        viewIv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
        target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
        viewIv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are bound without listeners.
        target.mTabPanel = Utils.findRequiredViewAsType(source, R.id.mTabPanel, "field 'mTabPanel'", MainBottomPanel.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'pager'", NoSlideViewpager.class);
        target.root = Utils.findRequiredView(source, R.id.ll, "field 'root'");
        // tv1 must exist in the layout but is only kept here, for unbind.
        view = Utils.findRequiredView(source, R.id.tv1, "method 'onClick'");
        viewTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.mTabPanel = null;
        target.pager = null;
        target.root = null;

        // Removing the listeners stops the views from calling back into the detached activity.
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewIv2.setOnClickListener(null);
        viewIv2 = null;
        viewIv3.setOnClickListener(null);
        viewIv3 = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
    }
}
