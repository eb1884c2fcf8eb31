/*
 * Smooth scroller that ends a RecyclerView scroll with the target view aligned to the start edge,
 * on both the vertical and horizontal axes.
 */
package com.veldarex.client.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller
{
    public TopSmoothScroller(Context context)
    {
        super(context);
    }
    @Override
    public int getVerticalSnapPreference()
    {
        return SNAP_TO_START;
    }

    @Override
    public int getHorizontalSnapPreference()
    {
        return SNAP_TO_START;
    }
}
