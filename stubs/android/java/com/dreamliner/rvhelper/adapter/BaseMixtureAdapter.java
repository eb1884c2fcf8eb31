/*
 * Stand-in for com.dreamliner.rvhelper.adapter.BaseMixtureAdapter (dreamliner rvhelper), written for
 * this project from its callers: a BaseAdapter whose rows are of several kinds (the subclass picks
 * them in getItemViewType), all held by plain BaseViewHolders.
 */
package com.dreamliner.rvhelper.adapter;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;

public abstract class BaseMixtureAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public BaseMixtureAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }
}
