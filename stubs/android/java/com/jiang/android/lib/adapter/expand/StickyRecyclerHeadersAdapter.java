/*
 * Stand-in for com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersAdapter (jiang sticky
 * headers), written for this project from its callers: an adapter whose rows fall in groups
 * (getHeaderId); each group gets a header row made and filled by the adapter.
 */
package com.jiang.android.lib.adapter.expand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /** The group of the row at position; rows in a row with the same id share a header. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
