/*
 * Looks up and later clears the six view fields of FAdapter.VH. ButterKnife.bind in the VH
 * constructor builds it over each item_host_card row.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class FAdapter$VH_ViewBinding implements Unbinder {
    private FAdapter.VH target;

    /**
     * Each lookup is required and fails with the quoted field name if the id is absent or of the
     * wrong type. The online dot stays a plain View because only its background is set.
     */
    public FAdapter$VH_ViewBinding(FAdapter.VH vh, View view) {
        this.target = vh;
        vh.bg_iv = Utils.findRequiredViewAsType(view, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
        vh.online = Utils.findRequiredView(view, R.id.online, "field 'online'");
        vh.call = Utils.findRequiredViewAsType(view, R.id.call, "field 'call'", ImageView.class);
        vh.flag = Utils.findRequiredViewAsType(view, R.id.city_iv, "field 'flag'", ImageView.class);
        vh.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        vh.online_t = Utils.findRequiredViewAsType(view, R.id.online_t, "field 'online_t'", TextView.class);
    }

    @Override
    public void unbind() {
        // A repeated unbind throws because target is already null.
        FAdapter.VH vh = this.target;
        if (vh != null) {
            this.target = null;
            vh.bg_iv = null;
            vh.online = null;
            vh.call = null;
            vh.flag = null;
            vh.name = null;
            vh.online_t = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
