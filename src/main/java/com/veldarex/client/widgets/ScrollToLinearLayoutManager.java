/*
 * A vertical LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller that
 * lines the target row's top up with the list's top.
 */
package com.veldarex.client.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose smooth scroll brings the target row to the top of the list.
 */
public class ScrollToLinearLayoutManager extends LinearLayoutManager {

    public ScrollToLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Start alignment holds even when the row is already on screen lower down; the
                // list still scrolls until that row reaches the top.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
