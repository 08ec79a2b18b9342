/*
 * RelativeLayout that takes its width from the parent and measures itself and its children as
 * exactly 1.3 times that width tall, ignoring the height the parent offered.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class LLayou extends RelativeLayout {
    public LLayou(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as default, an UNSPECIFIED width measures as 0, which makes the height 0 too.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 高度按宽度的 1.3 倍测量
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The cast truncates: a width of 333 px gives 432.9, so 432 px.
        int heightSpec = MeasureSpec.makeMeasureSpec((int)(width*1.3), MeasureSpec.EXACTLY);

        super.onMeasure(widthSpec, heightSpec);
    }

    public LLayou(Context context) {
        super(context);
    }

    public LLayou(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
