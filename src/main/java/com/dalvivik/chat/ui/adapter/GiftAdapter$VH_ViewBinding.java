/*
 * Fills and clears the four view fields of GiftAdapter.VH. ButterKnife.bind in the VH constructor
 * creates it for each item_gift row.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class GiftAdapter$VH_ViewBinding implements Unbinder {
    private GiftAdapter.VH target;

    /**
     * All lookups are required, so a missing id throws here.
     */
    public GiftAdapter$VH_ViewBinding(GiftAdapter.VH vh, View view) {
        this.target = vh;
        // container is kept as a plain View because only its background is changed, to mark the
        // selected gift.
        vh.container = Utils.findRequiredView(view, R.id.ll, "field 'container'");
        vh.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        vh.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        vh.num_tv = Utils.findRequiredViewAsType(view, R.id.num_tv, "field 'num_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Fields are cleared once, and calling unbind again throws.
        GiftAdapter.VH vh = this.target;
        if (vh != null) {
            this.target = null;
            vh.container = null;
            vh.img = null;
            vh.name = null;
            vh.num_tv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
