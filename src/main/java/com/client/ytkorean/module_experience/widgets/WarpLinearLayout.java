/*
 * onMeasure and onLayout apply the same wrapping rule: a child starts a new row when the row
 * already holds something and the child would pass the width inside the padding. Measuring only
 * sums the row heights; layout then places each row, adding the spare width to every child when
 * full, or offsetting the row when centred.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children in rows, wrapping to a new row where one is full. Gravity 0 starts each row
 * at the left, 1 centres it; "full" stretches the children of a row to share its width.
 */
public class WarpLinearLayout extends ViewGroup {

    /**
     * Row alignment: 1 centres each row and any other value keeps it at the left; it is ignored
     * while isFull is set.
     */
    public int grivate;
    public boolean isFull;

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrivate(int grivate) {
        this.grivate = grivate;
        requestLayout();
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, every child fits in one row.
            width = Integer.MAX_VALUE;
        }
        int x = 0;
        int rowHeight = 0;
        int height = getPaddingTop() + getPaddingBottom();
        int available = width - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check puts a child wider than the row on a row of its own instead of
            // leaving an empty row; e.g. available 300 and widths 120, 120, 120 give rows of 240
            // and 120.
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        // The width is always the size passed in; only the height comes from the rows, clamped by
        // resolveSize to the parent's limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int i = 0;
        while (i < getChildCount()) {
            // one row: the children from i that fit
            int end = i;
            int used = 0;
            int visible = 0;
            int rowHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    if (used > 0 && used + child.getMeasuredWidth() > available) break;
                    used += child.getMeasuredWidth();
                    visible++;
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                }
                end++;
            }
            int count = visible;
            // Spare width is shared evenly; e.g. 300 available and 240 used by two children gives
            // each child 30 more, and integer division leaves any remainder at the row's end.
            int extra = isFull && count > 0 ? (available - used) / count : 0;
            int x = getPaddingLeft() + (grivate == 1 && !isFull ? (available - used) / 2 : 0);
            for (int j = i; j < end; j++) {
                View child = getChildAt(j);
                if (child.getVisibility() == GONE) continue;
                int w = child.getMeasuredWidth() + extra;
                child.layout(x, top, x + w, top + child.getMeasuredHeight());
                x += w;
            }
            top += rowHeight;
            // Continues after the last child of this row, GONE children included.
            i = Math.max(end, i + 1);
        }
    }
}
