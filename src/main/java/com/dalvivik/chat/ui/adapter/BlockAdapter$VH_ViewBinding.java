/*
 * Fills the view fields of a BlockAdapter.VH from its row layout and clears them again.
 * ButterKnife.bind in the VH constructor finds this class by its name and builds it.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class BlockAdapter$VH_ViewBinding implements Unbinder {
    private BlockAdapter.VH target;

    /**
     * Each lookup is required, so a layout lacking head, name, b_tv or v throws during
     * construction, and the quoted field name goes into that error message.
     */
    public BlockAdapter$VH_ViewBinding(BlockAdapter.VH vh, View view) {
        this.target = vh;
        vh.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", ImageView.class);
        vh.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        vh.unblock = Utils.findRequiredViewAsType(view, R.id.b_tv, "field 'unblock'", TextView.class);
        // The top gap stays a plain View because only its visibility is changed.
        vh.topGap = Utils.findRequiredView(view, R.id.v, "field 'topGap'");
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing twice.
        BlockAdapter.VH vh = this.target;
        if (vh != null) {
            this.target = null;
            vh.head = null;
            vh.name = null;
            vh.unblock = null;
            vh.topGap = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
