/*
 * A RecyclerView scroll listener that calls onLoadMore when scrolling stops with the last item
 * fully visible and the most recent scroll movement pointing down. onScrolled records the
 * direction, and onScrollStateChanged reads it.
 */
package com.veldarex.client.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public boolean isScrollingDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires a LinearLayoutManager; any other manager makes this cast throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isScrollingDown) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest delta counts, so a final upward or zero movement clears the flag.
        isScrollingDown = dy > 0;
    }

    public abstract void onLoadMore();
}
