package com.dalvivik.chat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.view.MatchSearchingPanel;

/**
 * Binds MatchActivity's searching panel by id and fails if the view is missing or of another type.
 * unbind clears the field once and throws if called a second time.
 */
public class MatchActivity_ViewBinding implements Unbinder {
    private MatchActivity target;

    public MatchActivity_ViewBinding(MatchActivity target, View source) {
        this.target = target;

        target.mMatchSearchPanel = Utils.findRequiredViewAsType(source, R.id.mMatchSearchPanel, "field 'mMatchSearchPanel'", MatchSearchingPanel.class);
    }

    @Override
    public void unbind() {
        MatchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMatchSearchPanel = null;

    }
}
