/*
 * Hands an OptimumRecyclerView reference from the constructor's caller to whoever reads the event.
 * The view itself is stored, not copied, so readers act on the same instance.
 */
package com.client.ytkorean.library_base.event;

import com.dreamliner.rvhelper.OptimumRecyclerView;

public class RecyclerViewEvent {

    public OptimumRecyclerView recyclerView;

    public RecyclerViewEvent(OptimumRecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public OptimumRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(OptimumRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
