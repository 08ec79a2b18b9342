/*
 * Wires and clears the five view fields of ChatAdapter.VH. ButterKnife.bind in the VH constructor
 * creates it for each item_chat row.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;

public class ChatAdapter$VH_ViewBinding implements Unbinder {
    private ChatAdapter.VH target;

    /**
     * Every lookup is required, so a row lacking head, num, name, time or msg throws here, naming
     * the field in the message.
     */
    public ChatAdapter$VH_ViewBinding(ChatAdapter.VH vh, View view) {
        this.target = vh;
        vh.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", ImageView.class);
        vh.num = Utils.findRequiredViewAsType(view, R.id.num, "field 'num'", TextView.class);
        vh.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        vh.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        vh.msg = Utils.findRequiredViewAsType(view, R.id.msg, "field 'msg'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a repeated unbind reaches the throw.
        ChatAdapter.VH vh = this.target;
        if (vh != null) {
            this.target = null;
            vh.head = null;
            vh.num = null;
            vh.name = null;
            vh.time = null;
            vh.msg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
