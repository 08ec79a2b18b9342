/*
 * Built by ButterKnife.bind in the GiftShowAdapter.VH constructor, and unbind nulls both fields
 * again.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

/**
 * Fills img and count for GiftShowAdapter.VH. A missing id or wrong view type throws during
 * binding.
 */
public class GiftShowAdapter$VH_ViewBinding implements Unbinder {
    private GiftShowAdapter.VH target;

    public GiftShowAdapter$VH_ViewBinding(GiftShowAdapter.VH vh, View view) {
        this.target = vh;
        vh.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        // The count field is read from the view with id name, matching VH's @BindView(R.id.name).
        vh.count = Utils.findRequiredViewAsType(view, R.id.name, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the first unbind clears the fields. Later calls throw because target is already
        // null.
        GiftShowAdapter.VH vh = this.target;
        if (vh != null) {
            this.target = null;
            vh.img = null;
            vh.count = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
