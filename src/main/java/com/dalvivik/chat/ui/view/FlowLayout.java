/*
 * Builds one TextView per region in setData and lays them out left to right, starting a new row
 * when the next label would pass the right padding. onMeasure and onLayout apply the same wrapping
 * rule to the measured child sizes, so the rows measured are the rows placed. spacing is used both
 * between labels and between rows. Clicks go through one listener field, together with the region
 * object.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivik.chat.R;

import java.util.List;

import app.model.Phone;

/**
 * A tag cloud of regions: one tappable label per region, in rows that wrap. Each label's tag is
 * its region code; the selected region's label is shown selected.
 */
public class FlowLayout extends ViewGroup {

    public interface OnObjectClickListener {
        void onObjectClick(View view, Object object);
    }

    private OnObjectClickListener onObjectClickListener;
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels once; on a display of density 2.0, spacing is 16.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setOnObjectClickListener(OnObjectClickListener listener) {
        this.onObjectClickListener = listener;
    }

    /**
     * One label per region, its name (or code when it has none) as text; the one whose code is
     * selected is marked.
     */
    public void setData(List<Phone> regions, String selected) {
        // Old labels are dropped, so every call rebuilds the whole set; a null list leaves the
        // view empty.
        removeAllViews();
        if (regions == null) {
            return;
        }
        for (Phone region : regions) {
            TextView label = new TextView(getContext());
            label.setText(region.label == null || region.label.isEmpty() ? region.countryCode : region.label);
            label.setTag(region.countryCode);
            label.setGravity(Gravity.CENTER);
            label.setPadding(2 * spacing, spacing, 2 * spacing, spacing);
            label.setBackgroundResource(R.drawable.bg_region_tag);
            label.setTextColor(getResources().getColorStateList(R.color.region_tag_text));
            // Nothing is selected when selected is null or no code matches it.
            label.setSelected(region.countryCode != null && region.countryCode.equals(selected));
            // The listener field is read at click time, so a listener set after setData still
            // receives clicks.
            label.setOnClickListener(v -> {
                if (onObjectClickListener != null) {
                    onObjectClickListener.onObjectClick(v, region);
                }
            });
            addView(label);
        }
    }

    public void setTags(List<Phone> regions, String selected) {
        setData(regions, selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no wrapping at all.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 gives a label wider than the row a row of its own instead of wrapping before
            // it. With 300 pixels, spacing 8 and labels 120 wide, the first ends at 128 and the
            // second fits (128 + 120 = 248), moving x to 256. The third would reach 376, so it
            // wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Subtracting spacing leaves out the gap after the row's last label.
            widest = Math.max(widest, x - spacing);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within an AT_MOST or EXACTLY limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the final bounds; if it differs from the limit onMeasure used, rows
        // can break at other labels.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
