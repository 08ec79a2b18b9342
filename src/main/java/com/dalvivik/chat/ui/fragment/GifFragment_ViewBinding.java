/*
 * Binds GifFragment's one recyclerView field from the fragment's root view and nulls it again on
 * unbind. The lookup fails if R.id.recyclerView is missing or is not a RecyclerView. unbind works
 * once, and a second call throws.
 */
package com.dalvivik.chat.ui.fragment;

import com.dalvivik.chat.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GifFragment_ViewBinding implements Unbinder {
    private GifFragment target;

    public GifFragment_ViewBinding(GifFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GifFragment target = this.target;
        // target is cleared before the field, so any later unbind sees null and throws instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
