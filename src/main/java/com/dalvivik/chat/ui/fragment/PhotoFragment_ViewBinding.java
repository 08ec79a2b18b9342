/*
 * Fills PhotoFragment's photoView (R.id.phv) and num (R.id.num) from the source view and nulls
 * both on unbind. Each lookup fails if the id is missing or the view has a different type. Because
 * target is cleared first, a second unbind throws IllegalStateException.
 */
package com.dalvivik.chat.ui.fragment;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoFragment_ViewBinding implements Unbinder {
    private PhotoFragment target;

    public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.phv, "field 'photoView'", PhotoView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
        target.num = null;
    }
}
