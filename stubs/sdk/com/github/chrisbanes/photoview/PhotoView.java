/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): a plain ImageView,
 * without pinch-zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The zoomable photo view of PhotoFragment, shown here as a plain image.
 */
public class PhotoView extends ImageView {

    /**
     * Only the layout constructor is offered, and nothing zooms, unlike PhotoView.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
