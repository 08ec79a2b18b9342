/*
 * Binds ChatActivity's views. The constructor looks up each required view in source, assigns the
 * activity's fields, and wires five clickable views to target.onClick through
 * DebouncingOnClickListener. It keeps those five views so unbind can remove their listeners.
 * unbind works once, and a later call throws IllegalStateException.
 */
package com.dalvivik.chat.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivik.chat.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import refresh.RefreshContainer;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the same holds for the next four
     * fields.
     */
    private View moreView;

    private View callView;

    private View backView;

    private View giftView;

    private View inputView;

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        // Reused as the temporary for each clickable lookup below.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshContainer.class);
        // more is both a field and a click target. findRequiredView fails with an exception naming
        // this description when the id is missing.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = view;
        moreView = view;
        // Forwards to onClick. A click that follows another too closely is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.messageInput = Utils.findRequiredViewAsType(source, R.id.msg, "field 'messageInput'", EditText.class);
        // sxt, back, liwu and msg_v are bound only as click targets, with no activity field.
        view = Utils.findRequiredView(source, R.id.sxt, "method 'onClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.liwu, "method 'onClick'");
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_v, "method 'onClick'");
        inputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind throws instead of nulling
        // fields twice.
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.more = null;
        target.messageInput = null;

        // Removing each listener stops the views from calling back into the unbound activity.
        moreView.setOnClickListener(null);
        moreView = null;
        callView.setOnClickListener(null);
        callView = null;
        backView.setOnClickListener(null);
        backView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        inputView.setOnClickListener(null);
        inputView = null;
    }
}
