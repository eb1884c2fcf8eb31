/*
 * Stand-in for com.dreamliner.rvhelper.viewholder.BaseViewHolder (dreamliner rvhelper), written for
 * this project from its callers: a ViewHolder that is itself a click listener. The project's holders
 * set it on their row and buttons; a click reaches the ItemClickListener with the clicked view and
 * the item's position in the adapter's data list.
 */
package com.dreamliner.rvhelper.viewholder;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ItemClickListener mItemClickListener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, ItemClickListener itemClickListener) {
        super(itemView);
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener == null) {
            return;
        }
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // rows behind header views: the position counts from the first item
        ViewParent parent = itemView.getParent();
        if (parent instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) parent).getAdapter();
            if (adapter instanceof BaseAdapter.HeaderAdapter) {
                position -= ((BaseAdapter.HeaderAdapter) adapter).getHeaderCount();
            }
        }
        mItemClickListener.onItemClick(v, position);
    }
}
