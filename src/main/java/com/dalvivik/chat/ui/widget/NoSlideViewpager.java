/*
 * Both touch hooks return false, so the pager never takes a drag away from its pages and never
 * scrolls under the finger. The pages still get their own taps, and the page changes only from
 * code.
 */
package com.dalvivik.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that does not follow the finger: pages change only through setCurrentItem.
 */
public class NoSlideViewpager extends ViewPager {

    public NoSlideViewpager(Context context) {
        super(context);
    }

    public NoSlideViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
