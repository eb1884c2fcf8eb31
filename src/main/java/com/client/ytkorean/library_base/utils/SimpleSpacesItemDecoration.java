/*
 * Computes RecyclerView item spacing: each item gets either one uniform space on all four sides or
 * separate top, bottom, left and right values. The item at layout position zero may then override
 * its top and left, and the item at the last adapter position may override its bottom and right.
 * Override fields start at zero, which means no override, and are set through the setters.
 */
package com.client.ytkorean.library_base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleSpacesItemDecoration extends RecyclerView.ItemDecoration {
    // 非0时四边统一使用space，否则分别使用top、bottom、left、right
    public int space;
    public int top;
    public int right;
    public int left;
    public int bottom;

    // firstLeft、lastRight、topMargin、bottomMargin设为0，则保持上面的默认间距
    public int firstLeft;  // 首个的左边距
    public int lastRight;
    public int topMargin;
    public int bottomMargin;

    /**
     * The per-side fields stay zero here, so a space of zero gives every item no offset.
     */
    public SimpleSpacesItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Space stays zero, so these per-side values are used; note the argument order is top, bottom,
     * left, right.
     */
    public SimpleSpacesItemDecoration(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getFirstLeft() {
        return firstLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any nonzero space wins, a negative one included, and the per-side fields are then
        // ignored.
        if (space != 0) {
            outRect.top = space;
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;
        } else {
            outRect.top = top;
            outRect.bottom = bottom;
            outRect.left = left;
            outRect.right = right;
        }
        // First item: override top and left spacing when set
        if (parent.getChildLayoutPosition(view) == 0) {
            // For example, with space 8 and topMargin 16, the first item gets top 16 while every
            // other item keeps 8.
            if (topMargin != 0) outRect.top = topMargin;
            if (firstLeft != 0) outRect.left = firstLeft;
        }
        // 最后一项：设置了则覆盖下边距和右边距
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // In a one-item list, position zero is also the last, so the first-item and last-item
            // overrides both apply.
            if (bottomMargin != 0) outRect.bottom = bottomMargin;
            if (lastRight != 0) outRect.right = lastRight;
        }
    }

    public int getLastRight() {
        return lastRight;
    }

    public int getTopMargin() {
        return topMargin;
    }

    /**
     * A setter only changes a field, and the new value is read when RecyclerView next asks for
     * item offsets.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setFirstLeft(int firstLeft) {
        this.firstLeft = firstLeft;
    }

    public void setLastRight(int lastRight) {
        this.lastRight = lastRight;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

}
